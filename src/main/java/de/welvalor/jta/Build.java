/*
 * Implements Version; getDate returns one fixed build-stamp string, never computed.
 */
package de.welvalor.jta;

public class Build implements Version {

	public String getDate() {
		return "20020930-0157";
	}
}
