/*
 * Holds String.format templates for error messages, each with one %s slot filled by a file path.
 */
package me.iste.hdvui.exceptions.constantes;

public class ExecptionsConstantes {

    public static final String PATH_ERROR = "The path is not a directory or not existe : \n%s";
    public static final String ICON_NOT_FOUND = "Icon not found : \n%s";


    private ExecptionsConstantes() {
    }

}
