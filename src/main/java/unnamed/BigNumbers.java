/*
 * Parses decimal strings into BigInteger or BigDecimal. Strings longer than 10000 characters are
 * rejected, and decimals are also rejected when their scale has a magnitude of 10000 or more, both
 * with NumberFormatException.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class BigNumbers {

    public static BigInteger parseInteger(String value) {
        checkLength(value);
        return new BigInteger(value);

    }

    public static BigDecimal parseDecimal(String value) {
        checkLength(value);
        BigDecimal decimal = new BigDecimal(value);
        // Example: "1E-20000" passes the length check but has scale 20000, so it is rejected. The
        // cast to long keeps abs correct even for Integer.MIN_VALUE.
        if (Math.abs((long) decimal.scale()) < 10000L) {
            return decimal;
        }
        throw new NumberFormatException("Number has unsupported scale: " + value);

    }

    public static void checkLength(String string) {
        if (string.length() > 10000) {
            // Only the first 30 characters go into the message. The length check guarantees the
            // substring is in range.
            String prefix = string.substring(0, 30);
            throw new NumberFormatException("Number string too large: " + prefix + "...");

        }

    }

}
