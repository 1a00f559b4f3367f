package de.welvalor.terminal;

/**
 * The buffer that a VDUDisplay shows.
 */
public class VDUBuffer {
}
