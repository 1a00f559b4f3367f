package norrizo.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.JPanel;

/**
 * The animated background: a gradient with a few curves that move a step on each animate().
 */
public class CurvesPanel extends JPanel {

    private double phase;

    /**
     * Not opaque, so that a repaint of the background also paints the tabs over it.
     */
    public CurvesPanel() {
        setOpaque(false);
    }

    /**
     * Moves the curves one step; the caller repaints.
     */
    public void animate() {
        // Only sin and cos of phase are used, so it may grow without bound; at 0.04 per step,
        // sin(phase) repeats after about 157 steps (2π / 0.04).
        phase += 0.04;
    }

    @Override
    protected void paintComponent(Graphics g) {
        // A copy, so the paint, hint and stroke set here do not carry over to the tabs painted
        // afterwards; it is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        int w = getWidth();
        int h = getHeight();
        g2.setPaint(new GradientPaint(0, 0, new Color(40, 80, 140), 0, h, new Color(150, 190, 230)));
        g2.fillRect(0, 0, w, h);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setStroke(new BasicStroke(3f));
        g2.setColor(new Color(255, 255, 255, 90));
        for (int i = 0; i < 3; i++) {
            // Centres at 30%, 50% and 70% of the height, each swinging up to 15% of it, so all
            // control points, and with them the curves, stay between 15% and 85%.
            double y = h * (0.3 + 0.2 * i);
            double a = h * 0.15;
            GeneralPath curve = new GeneralPath();
            curve.moveTo(0, y + a * Math.sin(phase + i));
            curve.curveTo(w / 3.0, y + a * Math.sin(phase * 1.3 + i * 2), 2 * w / 3.0,
                    y - a * Math.cos(phase * 0.7 + i), w, y + a * Math.cos(phase + i));
            g2.draw(curve);
        }
        g2.dispose();
    }
}
