/*
 * Exercises the map editor's commands through an Editeur and an EDMainPanel built on it, both
 * sharing the editor's Monde. Before each test, every cell gets a fresh empty list on one dark
 * indoor ground, a cross Personnage is placed at (10,10), and the content panel is reinitialised.
 * The helpers orc and arme pick catalogue entries by species or model, poser places clones of
 * them, and espace sends the space key to the panel. The tests check clearing, saving with a
 * stair, loading then making a new sky, selection under the cross, per-creature equipment and tile
 * paths.
 */
package valroNo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.swing.JFileChooser;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The map editor's commands, through Editeur and its main panel (the frame can't be built headless). */
class EditeurTest {

    /**
     * JUnit Jupiter builds a new test object for each test by default, so every test gets its own
     * editor, panel and world.
     */
    Editeur ed = new Editeur();
    EDMainPanel edm = new EDMainPanel(ed, null);
    Monde monde = ed.monde;

    /** An empty dark map with the cross at (10,10), as the editor opens. */
    @BeforeEach
    void editeur() {
        Ground tenebres = new Ground("./imagesGUI/special/tenebres.gif", 1, true);
        for (int x = 0; x < monde.getTG(); x++)
            for (int y = 0; y < monde.getTG(); y++) {
                // Each cell needs its own list; one shared list would make a placement show on
                // every cell.
                monde.grille[x][y] = new ArrayList();
                monde.groundsGrid[x][y] = tenebres;
            }
        monde.perso = new Personnage(monde, "./imagesEditeur/cross.gif", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        monde.perso.setCooX(10);
        monde.perso.setCooY(10);
        // The cross gets coordinates and is also put in cell (10,10)'s list, so the cell and the
        // coordinates agree.
        monde.grille[10][10].add(monde.perso);
        edm.getEdcp().initialisation(monde);
    }

    Entite orc() {
        for (Object o : edm.getEdcp().bestiaire)
            if (((Entite) o).getEspece().equals("lesser orc")) return (Entite) o;
        // fail always throws, so this return only satisfies the compiler's need for an Entite
        // result.
        return fail("no orc in the bestiary");
    }

    Entite arme(String modele) {
        for (Object o : edm.getEdcp().armesCatalogue)
            if (((Entite) o).getModele().equals(modele)) return (Entite) o;
        return fail("no " + modele);
    }

    /** A placement on the map, as EDFrame.ajouterENTITE makes it. */
    Entite poser(Entite choisie, int x, int y) {
        // Placing a clone keeps the catalogue entry itself off the map, and two placements of one
        // entry become separate objects.
        Entite clone = choisie.clonage();
        monde.grille[x][y].add(clone);
        clone.setCooX(x);
        clone.setCooY(y);
        return clone;
    }

    void espace() {
        // The event goes straight to the panel's keyPressed rather than through an AWT event
        // queue.
        edm.keyPressed(new KeyEvent(edm, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
    }

    @Test
    void clearAllEmptiesEveryCell() {
        poser(orc(), 30, 30);
        poser(arme("fourche"), 30, 30);
        ed.clearAll(edm);
        assertTrue(monde.grille[30][30].isEmpty());
    }

    @Test
    void saveRecordsTheStairAfterTheCross() {
        // save writes under ./predefinedMaps, so the folder must exist; mkdirs leaves an existing
        // folder alone.
        new File("./predefinedMaps").mkdirs();
        poser((Entite) Catalog.creationEscalierCatalogue().get(0), 10, 10);
        ed.save("x7y7z7", edm);
        MapsGates pmg = new MapsGates("./predefinedMaps/PMG.dat");
        pmg.loadPMG();
        assertTrue(((ArrayList) pmg.globalXYZ.get("x7y7z7")).contains("x10y10sD"));
    }

    @Test
    void newSkyAfterALoadShowsItsOwnGround() throws Exception {
        new File("./predefinedMaps").mkdirs();
        ed.save("x8y8z8", edm);
        Field fc = Editeur.class.getDeclaredField("fc");
        fc.setAccessible(true);
        // Swaps the editor's private chooser, via reflection, for one that selects
        // terrainx8y8z8.zip and approves without showing a dialog, so load can run headless.
        fc.set(ed, new JFileChooser() {
            @Override
            public int showOpenDialog(Component parent) {
                setSelectedFile(new File("terrainx8y8z8.zip"));
                return APPROVE_OPTION;
            }
        });
        ed.load(edm);
        assertEquals("LOADED !", edm.selectionJLabel.getText());

        ed.newSky(edm);
        // Before the load the grid held only interior dark ground, so open ground here comes from
        // newSky.
        assertFalse(monde.groundsGrid[50][50].getInterieur(), "the sky's open ground");
    }

    @Test
    void spaceShowsTheEntityUnderTheCross() {
        Entite orc = poser(orc(), 10, 10);
        espace();
        // Space must select the placed object itself, not a copy of it.
        assertSame(orc, edm.entiteChoisieCroix);
    }

    /** Right click on the content list: a copy of the chosen item goes to the creature under the cross alone. */
    @Test
    void eachPlacedCreatureHasItsOwnEquipment() {
        Entite catalogue = orc();
        Entite orc1 = poser(catalogue, 10, 10);
        Entite orc2 = poser(catalogue, 11, 10);
        int avant = orc2.getEquipementVect().size();
        espace();
        ed.entiteChoisie = arme("longsword");
        MouseEvent clic = new MouseEvent(edm.contentLIST, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON3_MASK, 1, 1, 1, false, MouseEvent.BUTTON3);
        for (MouseListener l : edm.contentLIST.getMouseListeners())
            if (l.getClass().getName().startsWith("valroNo")) l.mouseClicked(clic);

        assertEquals(avant + 1, orc1.getEquipementVect().size());
        Entite epee = (Entite) orc1.getEquipementVect().lastElement();
        assertEquals("longsword", epee.getModele());
        // orc1 is under the cross and gains one longsword that is a new object, while orc2 and the
        // catalogue orc keep their count; so clones of one entry do not share an equipment vector.
        assertNotSame(ed.entiteChoisie, epee);
        assertEquals(avant, orc2.getEquipementVect().size());
        assertEquals(avant, catalogue.getEquipementVect().size());
    }

    /** A tile picked in the chooser is kept as a path under ./images, whether it sits in a subfolder or directly in images. */
    @Test
    void aChosenTileIsKeptUnderImages() {
        // The second argument picks the target field: 1 fills imageTile and 2 fills imageTileMort.
        edm.retourSelectionTile(new File("./images/walls/rocks.gif"), 1);
        assertEquals("./images/walls/rocks.gif", edm.imageTile);
        edm.retourSelectionTile(new File("./images/rocks.gif"), 2);
        assertEquals("./images/rocks.gif", edm.imageTileMort);
    }
}
