/*
 * Records a directory of icon files and reads one icon file into a list of Shape objects, one per
 * line that parses. init must run first, because it stores the directory in the shared static
 * iconPath. getIconShapes resolves icon names against that directory and logs each failure before
 * reporting it.
 */
package me.iste.hdvui.tools;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Level;

import me.iste.hdvui.exceptions.constantes.ExecptionsConstantes;
import me.iste.hdvui.tools.util.Shape;
import me.iste.tools.exceptions.InitialisationException;
import me.iste.tools.log.Log;

public class IconTools {
    
    private static final String DEFAULT_PATH = "icons";
    
    private static String iconPath = "";
    
    private IconTools() {
        
    }
    
    /**
     * mkdirs creates any missing directories first, so the check fails only if creation failed or
     * the path names a plain file; then iconPath keeps its old value and InitialisationException
     * carries the path.
     */
    public static void init(String path) throws InitialisationException {
        File filePath = new File(path);
        filePath.mkdirs();
        if (filePath.exists() && filePath.isDirectory()) {
            iconPath = path;
        } else {
            throw new InitialisationException(String.format(ExecptionsConstantes.PATH_ERROR, filePath.getPath()));
        }
    }
    
    public static void init() throws InitialisationException {
        init(DEFAULT_PATH);
    }
    
    /**
     * A missing name or a non-regular file is logged as a warning and throws
     * IllegalArgumentException. Lines that do not parse are skipped, so a file with no valid line
     * gives an empty list. If the Scanner cannot open the file, the error is logged and an empty
     * list is returned.
     */
    public static List<Shape> getIconShapes(String iconName) {
        File iconPathFile = new File(iconPath);
        File iconFile = new File(iconPathFile.getPath() + File.separatorChar + iconName);
        if (iconFile.exists() && iconFile.isFile()){
            List<Shape> shapes = new ArrayList<>();
            Scanner scanner;
            try {
                scanner = new Scanner(iconFile);
                while (scanner.hasNextLine()){
                    String line = scanner.nextLine();
                    try{
                        shapes.add(new Shape(line));
                    } catch (Exception e) {
                        // Lines that cannot be parsed as a shape are skipped
                    }
                }
                scanner.close();
                
                return shapes;
                
            } catch (FileNotFoundException e) {
                Log.log(e.getMessage(), Level.SEVERE);
            }
            return shapes;

        } else {
            String message = String.format(ExecptionsConstantes.ICON_NOT_FOUND, iconFile.getPath());
            Log.log(message, Level.WARNING);
            throw new IllegalArgumentException(message);
        }
        
    }
}
