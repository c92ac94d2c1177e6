/*
 * Upper-cases the first character of a string, returning it unchanged when that character is
 * already upper-case, and "" for null or empty input.
 */
package evlebex.com.br.gogame.util.general;

public class StringUtils {

    public static String capitalize(String string) {
        if(string == null || string.length() == 0) {
            return "";
        }
        char first = string.charAt(0);
        if (Character.isUpperCase(first)) {
            return string;
        } else {
            return Character.toUpperCase(first) + string.substring(1);
        }
    }
}
