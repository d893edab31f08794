/*
 * Builds a demonstration tree of vector components inside an applet when the browser calls init.
 * Failures to initialise icons and settings are only logged, so the tree is still built. A
 * VectorPanel fills the applet and holds one root ScrollVectorGroupe. Its children are three
 * nested scroll groups, a scroll bar, a cross and a button, and each group is filled with randomly
 * coloured arrows, crosses or labels in counts drawn from a Random.
 */
package me.iste.hdvui.dev;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Random;
import java.util.logging.Level;

import me.iste.hdvui.tools.IconTools;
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

public class AppletMain extends Applet {
    
    /**
     * Serial version identifier, needed because Applet is Serializable through Component.
     */
    private static final long serialVersionUID = 7259338672294658717L;

    /**
     * Adds the panel to the applet before filling it, then creates each group, attaches it to its
     * parent and adds its children; counts and colours differ on every run.
     */
    @Override
    public void init() {
        super.init();
        //Initialize icon path and settings
        try {
            IconTools.init();
            Settings.init();
        } catch (InitialisationException e) {
            // Logs and continues, because nothing later checks whether icon or settings loading
            // succeeded.
            Log.log(e, Level.SEVERE);
        }
        //Create a VectorPanel
        VectorPanel vectorPanel = new VectorPanel();
        //Set layout for applet
        this.setLayout(new BorderLayout());
        //Adding vectorPanel as a screen in applet
        this.add(vectorPanel, BorderLayout.CENTER);
        
        // Unseeded, so colours, directions and counts change between runs; each colour channel
        // comes from nextInt(255), so it ranges from 0 to 254.
        Random random = new Random();
        
        int max;
        ScrollVectorGroupe container;
        container = new ScrollVectorGroupe("contenaire 1", ColorConstantes.BACKGROUND);
        container.init(2, 2, 5, 5);
        container.setForegroundColor(Color.WHITE);
        vectorPanel.add(container, 5, 5, 90, 90);
        
        ScrollVectorGroupe subcontainer1 = new ScrollVectorGroupe("sub contenaire 1", ColorConstantes.BACKGROUND);
        subcontainer1.init(2, 2, 5, 5);
        // Unlike the root container, each nested group turns clipping on here.
        subcontainer1.setCliping(true);
        subcontainer1.setForegroundColor(Color.WHITE);
        container.addComponent(subcontainer1);
        // nextInt(5) yields 0 to 4, so max runs from (0+4)*3 = 12 up to (4+4)*3 = 24 arrows.
        max = (random.nextInt(5) + 4) * 3;
        for (int i = 0; i < max; i++) {
            Color color = new Color(random.nextInt(255), random.nextInt(255), random.nextInt(255));
            VectorShape shape = new VectorArrow(color);
            // nextInt(4) picks one of four direction values, 0 to 3.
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
        
        // Adds between 5*3 = 15 and 9*3 = 27 labels. Each text is "test " plus a number from 0 to
        // 99, so texts may repeat. Each label's foreground uses the same colour passed to its
        // constructor.
        max = (random.nextInt(5) + 5) * 3;
        for (int i = 0; i < max; i++) {
            Color color = new Color(random.nextInt(255), random.nextInt(255), random.nextInt(255));
            VectorLabel vector = new VectorLabel("test " + random.nextInt(100), color);
            vector.setForegroundColor(color);
            subcontainer3.addComponent(vector);
        }
        
        VectorButton button = new VectorButton("Push me !", Color.YELLOW);
        container.addComponent(button);
    }
    
}
