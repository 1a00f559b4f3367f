/*
 * Checks the Fritz!Box login response and the replacement of characters above 255 by dots.
 */
package norrizo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The Fritz!Box login response.
 */
public class FritzHelperTest {

    @Test
    public void responseKeepsTheLeadingZerosOfTheDigest() throws Exception {
        assertEquals("1a2b3c02-0030b254fbb025af48d3f65d90e0b152", FritzHelper.getResponse("secret", "1a2b3c02"));
    }

    @Test
    public void makeDotsReplacesOnlyCharsAbove255() {
        // The ä (228) stays, the euro sign (8364) becomes a dot, and b stays.
        assertEquals("\u00e4.b", FritzHelper.makeDots("\u00e4\u20acb"));
    }
}
