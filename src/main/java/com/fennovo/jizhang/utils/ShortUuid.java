/*
 * Generates compact random IDs by reading a random UUID's hex digits as a 128-bit number and
 * rewriting it in base 57. The alphabet omits 0, 1, I, O and l. The nested encoder does the
 * conversion and wraps the text in an immutable ShortUuid, whose equality and hash follow that
 * text, and randomId returns the plain string.
 */
package com.fennovo.jizhang.utils;

import java.math.BigInteger;
import java.util.UUID;

public class ShortUuid {

    private final String value;

    private ShortUuid(String value) {
        this.value = value;
    }

    public static String randomId(){
        return new ShortUuidEncoder().generate().toString();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ShortUuid)) {
            return false;
        } else {
            String otherVal = ((ShortUuid) o).toString();
            return otherVal.equals(this.value);
        }
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return this.value;
    }

    public static class ShortUuidEncoder {
        private char[] alphabet;
        private int alphabetSize;

        public ShortUuidEncoder() {
            this.alphabet = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".toCharArray();
            this.alphabetSize = this.alphabet.length;
        }

        /**
         * Digits come out least significant first and are not reversed, and any padding with
         * chars[0] goes at the end. For example, 58 = 1×57 + 1 encodes as "33". Zero produces no
         * digits, only padding.
         */
        private String encodeDigits(BigInteger number, char[] chars, int padLength) {
            BigInteger bi = new BigInteger(number.toString());
            BigInteger baseCount = BigInteger.valueOf(this.alphabetSize);
            StringBuilder output = new StringBuilder();

            while(bi.compareTo(BigInteger.ZERO) > 0) {
                BigInteger[] divmod = bi.divideAndRemainder(baseCount);
                bi = divmod[0];
                int digit = divmod[1].intValue();
                output.append(chars[digit]);
            }

            if (padLength > 0) {
                int paddingNeeded = Math.max(padLength - output.length(), 0);

                for(int i = 0; i < paddingNeeded; ++i) {
                    output.append(chars[0]);
                }
            }

            return output.toString();
        }

        public ShortUuid generate() {
            return this.fromUuid(UUID.randomUUID());
        }

        public ShortUuid fromUuid(UUID uuid) {
            // Removing the hyphens leaves the 32 hex digits parsed below.
            String uuidValue = uuid.toString().replaceAll("-", "");
            // ceil(16 × ln 25 / ln 57) = ceil(12.74) = 13, while a random 128-bit value needs up
            // to 22 base-57 digits. Padding therefore only lengthens values below 57^12, and IDs
            // are usually 22 characters.
            Double len = Math.ceil((double) 16 * (Math.log(25) / Math.log(this.alphabetSize)));
            String myString = this.encodeDigits(new BigInteger(uuidValue, 16), this.alphabet, len.intValue());

            return new ShortUuid(myString);
        }
    }
}
