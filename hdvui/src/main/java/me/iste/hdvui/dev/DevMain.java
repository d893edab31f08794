/*
 * Builds the same randomly filled demonstration tree in a standalone desktop window. Failures to
 * initialise icons and settings are logged and ignored. A VectorFrame is then shown, sized to 600
 * by 600 pixels, centred and set to exit the process on close. The component tree is built in a
 * detached VectorPanel, and only the final setVectorPanel call hands it to the frame.
 */
package me.iste.hdvui.dev;

import java.awt.Color;
import java.util.Random;
import java.util.logging.Level;

import javax.swing.JFrame;

import me.iste.hdvui.tools.IconTools;
import me.iste.hdvui.view.VectorFrame;
import me.iste.hdvui.view.constantes.ColorConstantes;
import me.iste.hdvui.view.panel.VectorPanel;
import me.iste.hdvui.view.vector.ScrollVectorGroupe;
import me.iste.hdvui.view.vector.VectorArrow;
import me.iste.hdvui.view.vector.VectorButton;
import me.iste.hdvui.view.vector.VectorCross;
import me.iste.hdvui.view.vector.VectorLabel;
import me.iste.hdvui.view.vector.VectorScrollBar;
import me.iste.hdvui.view.vector.VectorShape;
import me.iste.tools.exceptions.InitialisationException;
import me.iste.tools.log.Log;
import me.iste.tools.settings.Settings;

public class DevMain {
    
    /**
     * Runs on the main thread; the frame becomes visible before any VectorPanel is attached to it,
     * and the attachment happens only as the last step.
     */
    public static void main(String[] args) {
        //Initialize icon path and settings
        try {
            IconTools.init();
            Settings.init();
        } catch (InitialisationException e) {
            // Logs and carries on; the window and all shapes are still created.
            Log.log(e, Level.SEVERE);
        }
        
        // Unseeded, so colours, directions and counts change between runs; each colour channel
        // comes from nextInt(255), so it ranges from 0 to 254.
        Random random = new Random();
        
        //Create a VectorFrame
        VectorFrame vectorFrame = new VectorFrame();
        //Show window
        vectorFrame.setVisible(true);
        //Change size
        vectorFrame.setSize(600, 600);
        //Center frame
        vectorFrame.setLocationRelativeTo(null);
        //Set close operation
        vectorFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        //Create a VectorPanel
        VectorPanel vectorPanel = new VectorPanel();
        
        int max;
        ScrollVectorGroupe container;
        container = new ScrollVectorGroupe("contenaire 1", ColorConstantes.BACKGROUND);
        container.init(2, 2, 5, 5);
        container.setForegroundColor(Color.WHITE);
        vectorPanel.add(container, 5, 5, 90, 90);
        
        ScrollVectorGroupe subcontainer1 = new ScrollVectorGroupe("sub contenaire 1", ColorConstantes.BACKGROUND);
        subcontainer1.init(2, 2, 5, 5);
        subcontainer1.setCliping(true);
        subcontainer1.setForegroundColor(Color.WHITE);
        container.addComponent(subcontainer1);
        // Between 12 and 24 arrows: nextInt(5) gives 0 to 4, plus 4, times 3.
        max = (random.nextInt(5) + 4) * 3;
        for (int i = 0; i < max; i++) {
            Color color = new Color(random.nextInt(255), random.nextInt(255), random.nextInt(255));
            VectorShape shape = new VectorArrow(color);
            // nextInt(4) picks a direction value from 0 to 3.
            shape.setDirection(random.nextInt(4));
            subcontainer1.addComponent(shape);
        }
        VectorScrollBar vectorScrollBar = new VectorScrollBar(null, new Color(random.nextInt(255),random.nextInt(255),random.nextInt(255)));
        container.addComponent(vectorScrollBar);
        
        container.addComponent(new VectorCross(new Color(random.nextInt(255),random.nextInt(255),random.nextInt(255))));
        
        ScrollVectorGroupe subcontainer2 = new ScrollVectorGroupe("sub contenaire 2", Color.CYAN);
        subcontainer2.init(3, 3, 5, 5);
        subcontainer2.setCliping(true);
        subcontainer2.setForegroundColor(Color.ORANGE);
        container.addComponent(subcontainer2);
        // nextInt(12) yields 0 to 11, giving 9*3 = 27 up to 20*3 = 60 arrows.
        max = (random.nextInt(12) + 9 ) * 3;
        for (int i = 0; i < max; i++) {
            Color color = new Color(random.nextInt(255), random.nextInt(255), random.nextInt(255));
            VectorShape shape = new VectorArrow(color);
            shape.setDirection(random.nextInt(4));
            subcontainer2.addComponent(shape);
        }
        

        ScrollVectorGroupe subcontainer3 = new ScrollVectorGroupe("sub contenaire 3", ColorConstantes.BACKGROUND);
        subcontainer3.init(2, 2, 5, 5);
        subcontainer3.setCliping(true);
        subcontainer3.setForegroundColor(Color.RED);
        container.addComponent(subcontainer3);
        ScrollVectorGroupe subsubcontainer = new ScrollVectorGroupe("sub sub contenaire", Color.YELLOW);
        subsubcontainer.init(4, 3, 5, 5);
        subsubcontainer.setCliping(true);
        subsubcontainer.setForegroundColor(Color.YELLOW);
        subcontainer3.addComponent(subsubcontainer);
        ScrollVectorGroupe subsubsubcontainer = new ScrollVectorGroupe("sub sub sub contenaire", Color.WHITE);
        subsubsubcontainer.init(4, 3, 5, 5);
        subsubsubcontainer.setCliping(true);
        subsubsubcontainer.setForegroundColor(Color.WHITE);
        // The innermost group is attached before its parent gets its own crosses, so it is added
        // ahead of them in that parent.
        subsubcontainer.addComponent(subsubsubcontainer);
        
        // nextInt(10) yields 0 to 9, so each of these two loops adds between 10*7 = 70 and 19*7 =
        // 133 crosses.
        max = (random.nextInt(10) + 10) * 7;
        for (int i = 0; i < max; i++) {
            Color color = new Color(random.nextInt(255), random.nextInt(255), random.nextInt(255));
            VectorShape shape = new VectorCross(color);
            subsubsubcontainer.addComponent(shape);
        }
        max = (random.nextInt(10) + 10) * 7;
        for (int i = 0; i < max; i++) {
            Color color = new Color(random.nextInt(255), random.nextInt(255), random.nextInt(255));
            VectorShape shape = new VectorCross(color);
            subsubcontainer.addComponent(shape);
        }
        
        // Adds between 5*3 = 15 and 9*3 = 27 labels whose texts, "test " plus 0 to 99, may repeat;
        // each foreground matches the constructor colour.
        max = (random.nextInt(5) + 5) * 3;
        for (int i = 0; i < max; i++) {
            Color color = new Color(random.nextInt(255), random.nextInt(255), random.nextInt(255));
            VectorLabel vector = new VectorLabel("test " + random.nextInt(100), color);
            vector.setForegroundColor(color);
            subcontainer3.addComponent(vector);
        }
        
        VectorButton button = new VectorButton("Push me !", Color.YELLOW);
        container.addComponent(button);
        
        //Update VectorFrame
        vectorFrame.setVectorPanel(vectorPanel);
    }
    
    
 
}
