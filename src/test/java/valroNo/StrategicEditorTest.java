package valroNo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The strategic editor's tools. Its frame and the tools panel's AWT checkboxes can't be built
 * headless, so both objects are allocated without their constructors and given the fields the
 * buttons use.
 */
class StrategicEditorTest {

    /**
     * allocateInstance runs no constructor, so every field starts null, 0 or false.
     */
    static Object sansConstructeur(Class<?> c) throws Exception {
        Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return ((sun.misc.Unsafe) f.get(null)).allocateInstance(c);
    }

    void clic(StrategicToolsPanel tools, JButton b) {
        // The command is the button's text, and the source is the button itself.
        tools.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getText()));
    }

    /** Right click on a square, Recalculate Coasts, Save Name: the name goes to the selected square. */
    @Test
    void recalculatedCoastsLeaveTheSelectionAlone() throws Exception {
        Strategic_Editor sed = (Strategic_Editor) sansConstructeur(Strategic_Editor.class);
        // With a size of 100, squares run from ncss[0][0] to ncss[99][99].
        sed.mapSize = 100;
        // The directory is made relative to the working directory before newMap() is called.
        new File("./predefinedMaps").mkdirs();
        sed.newMap();
        StrategicToolsPanel tools = (StrategicToolsPanel) sansConstructeur(StrategicToolsPanel.class);
        tools.sed = sed;
        tools.recalc_coastBtn = new JButton("Recalculate Coasts");
        tools.nomsBtn = new JButton("Save Name");
        tools.nomNCSS_TXT = new JTextField("Port");
        tools.nomNCSSE_TXT = new JTextField("Harbour");

        Natural_Cultural_StrategicalSquare choisie = sed.sMap.ncss[20][30];
        tools.mapLOCALE = choisie; // what a right click on the view sets
        clic(tools, tools.recalc_coastBtn);
        clic(tools, tools.nomsBtn);

        assertSame(choisie, tools.mapLOCALE);
        assertEquals("Port", choisie.mapName);
        assertEquals("Harbour", choisie.mapNameE);
        // Only the chosen square is renamed, and the far corner keeps its old name.
        assertNotEquals("Port", sed.sMap.ncss[99][99].mapName);
    }
}
