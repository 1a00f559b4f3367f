package de.welvalor.telnet;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.net.telnet.TelnetClient;

/**
 * A telnet session that logs in and runs commands, returning what came back up to the prompt.
 */
public class TelnetWrapper {

	private final TelnetClient telnet = new TelnetClient();
	private String prompt;

	/**
	 * Opens the connection to the host on the port.
	 */
	public void connect(String host, int port) throws IOException {
		telnet.connect(host, port);
	}

	/**
	 * Waits for "login: ", sends the user, waits for "Password: " and sends the password.
	 */
	public void login(String user, String password) throws IOException {
		// Both prompts must match exactly, case and trailing space included; waitfor returns only
		// once that text has arrived, or throws EOFException when the connection closes.
		waitfor("login: ");
		write(user);
		waitfor("Password: ");
		write(password);
	}

	/**
	 * Sets the prompt that send waits for.
	 */
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	/**
	 * Sends the command and a newline. With a prompt set, returns all that came back up to and
	 * including the prompt, the echoed command first; without one, returns null.
	 */
	public String send(String command) throws IOException {
		write(command);
		// Without a prompt the reply stays unread in the stream, so the next waitfor gets it ahead
		// of its own text.
		return prompt == null ? null : waitfor(prompt);
	}

	private void write(String line) throws IOException {
		OutputStream out = telnet.getOutputStream();
		// Only "\n" is sent, no CR; a character above 255 goes out as '?'.
		out.write((line + "\n").getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}

	/**
	 * Reads until the text ends with the match; a closed connection is an EOFException.
	 */
	private String waitfor(String match) throws IOException {
		InputStream in = telnet.getInputStream();
		StringBuilder text = new StringBuilder();
		// An empty match returns "" at once, without reading.
		while (!text.toString().endsWith(match)) {
			int c = in.read();
			if (c < 0)
				throw new EOFException("Connection closed before \"" + match + "\"");
			// Each byte becomes the char of the same number, the reverse of the ISO-8859-1
			// encoding in write.
			text.append((char) c);
		}
		return text.toString();
	}
}
