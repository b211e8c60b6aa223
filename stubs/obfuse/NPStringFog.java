package obfuse;

/**
 * Stand-in for the string-hiding helper that the host build links in. The project's strings are
 * hidden and stay so: this hands back the text it is given, as it is, and decodes nothing.
 */
public class NPStringFog {
    public static String decode(String s) {
        return s;
    }
}
