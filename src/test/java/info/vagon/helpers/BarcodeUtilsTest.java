package info.vagon.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The check digit rule that every carriage number typed in the app passes.
 */
public class BarcodeUtilsTest {

    @Test
    public void theLastDigitMustMakeTheSumUpToTheNextTen() {
        // Changing only the check digit by one turns a pass into a fail.
        assertTrue(BarcodeUtils.isValidEan8("12345674"));
        assertFalse(BarcodeUtils.isValidEan8("12345675"));
        // a doubled digit of 5 or more counts its digit sum: 6 * 2 = 12 counts 3
        assertTrue(BarcodeUtils.isValidEan8("60000007"));
    }

    @Test
    public void aSumThatIsAlreadyTenNeedsZero() {
        // A total already at a multiple of ten takes 0 as its check digit, not 10.
        assertTrue(BarcodeUtils.isValidEan8("10000040"));
        assertFalse(BarcodeUtils.isValidEan8("10000041"));
    }

    @Test
    public void onlyEightDigitsWithoutALeadingZeroPass() {
        // its check digit is right
        assertFalse(BarcodeUtils.isValidEan8("01234566"));
        // Seven digits, an empty string and null all give false rather than throwing.
        assertFalse(BarcodeUtils.isValidEan8("1234567"));
        assertFalse(BarcodeUtils.isValidEan8(""));
        assertFalse(BarcodeUtils.isValidEan8(null));
    }
}
