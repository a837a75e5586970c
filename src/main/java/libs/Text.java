/*
 * Normalizes person names and address lines; each method returns null for null input.
 */
package libs;

import io.vavr.control.Option;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.WordUtils;

public class Text {

    public static String formatName(String name){
        // "dupont--durand" becomes "DUPONT DURAND".
        return Option.of(name)
                .map(n -> n.replaceAll("--", " ").toUpperCase())
                .getOrNull();
    }

    public static String formatFirstName(String name){
        // Capitalizes after hyphens and spaces and lowercases the rest, so "jean-PIERRE" becomes
        // "Jean-Pierre".
        return Option.of(name).map(n -> WordUtils.capitalizeFully(n, '-', ' ')).getOrNull();
    }

    public static String formatAddressLine(String streetLine){
        // "12, rue de l'Église" becomes "12 RUE DE L EGLISE".
        return Option.of(streetLine)
                .map(l -> StringUtils.stripAccents(l).replaceAll("[^a-zA-Z0-9]+"," ").replaceAll("  ", " ").trim().toUpperCase())
                .getOrNull();
    }

}
