/*
 * A stand-in for the BBox2/Sagem VDSL modem, which this machine lacks. It is no modem: it only
 * answers the telnet session that NorriZo opens, from a line file that you give it.
 *
 * Start: java stubs/TelnetModem.java <line-file> <user> <password>
 *
 * It listens on 127.0.0.1 port 23 (so it needs root) and speaks plain text lines ending in CRLF,
 * with no telnet option negotiation. It echoes each line it receives, the password aside. After
 * "login: " and "Password: " it gives the "> " prompt, or "Login incorrect" and closes; "shell"
 * gives the "# " prompt, where "uptime", "vdsl pstatex" and "vdsl getsnr" are answered from the
 * line file (a properties file, see stubs/line.properties), read anew for each command; "exit"
 * closes.
 */

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Properties;

public class TelnetModem {

    /** The status lines of "vdsl pstatex"; {key} is a value of the line file. Line 0 is the echo. */
    private static final String[] PSTATEX = {
        "VDSL2 port status",
        "Line state: showtime",
        "Line type: VDSL2",
        "[Rates]",
        "Down line rate: {downLineRate} kbps",
        "Up line rate: {upLineRate} kbps",
        "[Payload]",
        "Down payload rate: {downPayloadRate} kbps",
        "Payload mode: PTM",
        "Up payload rate: {upPayloadRate} kbps",
        "Max attainable down rate: {maxDownRate} kbps",
        "Max line rate: {maxLineRate} kbps",
        "Training margin: {trainingMargin} dB",
        "[Delay]",
        "Interleaving: on",
        "Retransmission: off",
        "Delays in ms",
        "Down delay: {downDelay} ms",
        "Up delay: {upDelay} ms",
        "[Length]",
        "Lengths in feet",
        "Loop length: {loopLength} ft",
        "Near-end length: {nearLength} ft",
        "Far-end length: {farLength} ft",
        "[Bands]",
        "Band plan: {bandPlan}",
        "Up bands: {upBands}",
        "Down bands: {downBands}",
    };

    /** The lines of "vdsl getsnr". */
    private static final String[] GETSNR = {
        "VDSL2 signal status",
        "Values of the downstream",
        "[Signal]",
        "SNR margin: {snrMargin} dB",
        "Attenuation: {attenuation} dB",
        "Average SNR margin: {avgSnrMargin} dB",
        "Average SNR: {avgSnr} dB",
    };

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: java stubs/TelnetModem.java <line-file> <user> <password>");
            System.exit(2);
        }
        File lineFile = new File(args[0]);
        ServerSocket server = new ServerSocket(23, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("TelnetModem listening on 127.0.0.1:23");
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> session(socket, lineFile, args[1], args[2])).start();
        }
    }

    private static void session(Socket socket, File lineFile, String user, String password) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = s.getOutputStream();
            write(out, "login: ");
            String givenUser = in.readLine();
            write(out, givenUser + "\r\nPassword: ");
            String givenPassword = in.readLine();
            if (!user.equals(givenUser) || !password.equals(givenPassword)) {
                write(out, "\r\nLogin incorrect\r\n");
                return;
            }
            String prompt = "> ";
            write(out, "\r\n" + prompt);
            String command;
            while ((command = in.readLine()) != null) {
                StringBuilder answer = new StringBuilder(command).append("\r\n");
                command = command.trim();
                if (command.equals("exit")) {
                    write(out, answer.toString());
                    return;
                } else if (command.equals("shell")) {
                    prompt = "# ";
                } else if (prompt.equals("# ") && command.equals("uptime")) {
                    Properties line = load(lineFile);
                    answer.append(" ").append(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")))
                        .append(" up ").append(line.getProperty("uptime"))
                        .append(", load average: ").append(line.getProperty("load")).append("\r\n");
                } else if (prompt.equals("# ") && command.equals("vdsl pstatex")) {
                    fill(answer, PSTATEX, load(lineFile));
                } else if (prompt.equals("# ") && command.equals("vdsl getsnr")) {
                    fill(answer, GETSNR, load(lineFile));
                } else if (!command.isEmpty()) {
                    answer.append("sh: ").append(command).append(": not found\r\n");
                }
                write(out, answer.append(prompt).toString());
            }
        } catch (IOException e) {
            System.err.println("TelnetModem: " + e);
        }
    }

    private static Properties load(File lineFile) throws IOException {
        Properties line = new Properties();
        try (InputStream in = new FileInputStream(lineFile)) {
            line.load(in);
        }
        return line;
    }

    /** Appends the lines with each {key} replaced by the line file's value. */
    private static void fill(StringBuilder answer, String[] lines, Properties line) {
        for (String text : lines) {
            for (String key : line.stringPropertyNames()) {
                text = text.replace("{" + key + "}", line.getProperty(key));
            }
            answer.append(text).append("\r\n");
        }
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
