package de.welvalor.terminal;

/**
 * The VDU display provides the actual display functionality
 * for the VDUBuffer. It is necessary to provide several
 * platform dependant functions that otherwise would be
 * in the VDUBuffer object too.
 *
 */
public interface VDUDisplay {

	/**
	 * Force a redraw of the display buffer. This is necessary
	 * to do updates after the display has been covered by another
	 * window.
	 */
	public void redraw();

	/**
	 * Set the VDUBuffer to be used in this display.
	 *
	 * @param buffer VDU buffer
	 */
	public void setVDUBuffer(VDUBuffer buffer);

	/**
	 * Returns the VDUBuffer instance.
	 *
	 * @return VDU buffer
	 */
	public VDUBuffer getVDUBuffer();
}
