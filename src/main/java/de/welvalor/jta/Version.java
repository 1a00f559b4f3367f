package de.welvalor.jta;

/**
 * A version stamp of the build.
 */
public interface Version {

	/**
	 * Returns the date of the build.
	 */
	public String getDate();
}
