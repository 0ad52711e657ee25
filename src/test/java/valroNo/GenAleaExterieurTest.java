/*
 * Checks random outdoor map generation along several routes that share one fixture: a fresh
 * CryptRL with its PanneauJeu and TerrainPanel, grass on every cell, and a character with a unique
 * name whose save folder is emptied and removed after each test. When ./predefinedMaps/PMG.dat is
 * missing, the fixture writes an empty HashMap there and the cleanup deletes it again. The tests
 * move the character off an edge with Serialiseur.voyageHorizontal, make a map archive unreadable
 * or unwritable, teleport, fill an outdoor level from the editor, and force each strategical
 * square type. verifieCarteExterieure checks the invariants shared by every generated map over x
 * and y from 10 to 89.
 */
package valroNo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Random outdoor maps, reached by walking off a surface map, by teleporting, and from the editor. */
class GenAleaExterieurTest {

    CryptRL game;
    PanneauJeu pj;
    Monde monde;
    Personnage perso;
    /**
     * System.nanoTime makes each test's name, and so its save folder, distinct.
     */
    String nom = "hg\u00e9next" + System.nanoTime(); // an accented name: its save folder holds its maps
    File pmg = new File("./predefinedMaps/PMG.dat");
    /**
     * Set only when this fixture wrote PMG.dat, so menage never deletes a file that was already
     * there.
     */
    boolean pmgCree;

    @BeforeEach
    void partie() {
        // The generators read ./predefinedMaps/PMG.dat (an empty map of gates here); removed afterwards.
        new File("./save").mkdirs(); // the tests' working folder is target/test-run
        if (!pmg.exists()) {
            pmg.getParentFile().mkdirs();
            Serialiseur.enregistreur(new HashMap(), pmg.getPath());
            pmgCree = true;
        }
        game = new CryptRL();
        pj = new PanneauJeu(game);
        monde = game.monde;
        monde.jeuPan = pj;
        // The generators need the world wired to this panel, and the panel given a TerrainPanel,
        // before any map is built.
        pj.terrainPanel = new TerrainPanel(game);
        game.threadSonAmbiance = new ThreadSonAmbiance(0f, game); // not started: no sound here
        Ground herbe = new Ground("./images/surfaces/herbe.gif", 1, false);
        for (int x = 0; x < monde.getTG(); x++)
            for (int y = 0; y < monde.getTG(); y++) {
                monde.grille[x][y] = new ArrayList();
                monde.groundsGrid[x][y] = herbe;
            }
        // Known names for the start map let the tests tell when the map has changed and when it
        // has come back.
        monde.nomMap = "Depart";
        monde.nomMapE = "Start";
        perso = new Personnage(monde, "", nom, 5, 5, 5, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1);
        monde.perso = perso;
    }

    @AfterEach
    void menage() {
        File dos = new File("./save/" + nom);
        // listFiles returns null when the folder was never created. The files go first because
        // File.delete fails on a non-empty directory.
        File[] l = dos.listFiles();
        if (l != null) for (File f : l) f.delete();
        dos.delete();
        if (pmgCree) pmg.delete();
    }

    /**
     * Nothing removes the character from an earlier cell; callers that move it remove it first.
     */
    void poser(int x, int y) {
        perso.setCooX(x);
        perso.setCooY(y);
        monde.grille[x][y].add(perso);
    }

    /** Every band cell has an outdoor ground, every creature's coordinates are its cell's, and the player is there once. */
    void verifieCarteExterieure() {
        // The band 10..89 inclusive is 80 by 80 cells. Counting every appearance of the character
        // makes a duplicate or a missing player fail. Only creatures other than the player have
        // their coordinates checked.
        int persos = 0;
        for (int x = 10; x <= 89; x++)
            for (int y = 10; y <= 89; y++) {
                assertNotNull(monde.grille[x][y]);
                assertFalse(monde.groundsGrid[x][y].getInterieur(), "outdoor ground at " + x + "," + y);
                for (Object o : monde.grille[x][y]) {
                    Entite e = (Entite) o;
                    assertNotNull(e.getTileStr());
                    if (e == perso) persos++;
                    else if (e.isCreatureId()) assertEquals(new Point(x, y), new Point(e.getCooX(), e.getCooY()));
                }
            }
        assertEquals(1, persos);
    }

    /** Walking off x0y0z0's east edge saves it, generates an outdoor map at x1y0z0, and walking back finds x0y0z0 again. */
    @Test
    void marcherVersLEstPuisRevenir() {
        Wall repere = new Wall(false, "boulder", "Un rocher", "A boulder", "Obstacle", true, "./images/special/boulder.gif", "./images/walls/rocks.gif");
        // A boulder at (50,50) marks the start map, so the return journey can be recognised.
        monde.grille[50][50].add(repere);
        // x=89 is the band's last column, so a move east leaves the map.
        poser(89, 50);
        Serialiseur.initialisationSauvegardePerso(perso, monde.grille);
        // The character's save is prepared and a gate file dg.dat is written into its folder
        // before any travel.
        new MapsGates("./save/" + nom + "/dg.dat").savePMG();

        // Direction 2 goes east: the asserts expect indexTerrainX 1 and arrival at x=10, the
        // band's west column. Direction 4 later goes back west, arriving at x=89.
        Serialiseur.voyageHorizontal(monde, 2);

        assertEquals(1, perso.indexTerrainX);
        assertEquals(10, perso.getCooX());
        assertNotEquals("Depart", monde.nomMap);
        assertNotEquals("Start", monde.nomMapE);
        verifieCarteExterieure();
        assertEquals(monde.nomMapE, ((DoubleString) perso.visitedMapList.get("x1y0z0")).s1);

        Serialiseur.voyageHorizontal(monde, 4);

        assertEquals(0, perso.indexTerrainX);
        assertEquals(89, perso.getCooX());
        assertEquals("Depart", monde.nomMap);
        assertTrue(monde.grille[50][50].stream().anyMatch(o -> ((Entite) o).getModele().equals("boulder")));
    }

    /** A visited map whose archive can't be read cancels the move: the character stays on the map it left. */
    @Test
    void uneCarteIllisibleAnnuleLeVoyage() throws Exception {
        // Reuses the walk east and back, leaving x0y0z0 current and x1y0z0 saved.
        marcherVersLEstPuisRevenir();
        // Three bytes replace the saved archive of x1y0z0, so reading it must fail.
        Files.write(Path.of("./save/" + nom + "/x1y0z0.zip"), new byte[] {1, 2, 3});

        Serialiseur.voyageHorizontal(monde, 2);

        assertEquals(0, monde.perso.indexTerrainX);
        assertEquals(89, monde.perso.getCooX());
        assertTrue(monde.grille[50][50].stream().anyMatch(o -> ((Entite) o).getModele().equals("boulder")));
    }

    /** A save whose archive can't be written keeps the map's .sav file. */
    @Test
    void unZipRateGardeLaCarte() {
        poser(50, 50);
        Serialiseur.initialisationSauvegardePerso(perso, monde.grille);
        new MapsGates("./save/" + nom + "/dg.dat").savePMG();
        File zip = new File("./save/" + nom + "/x0y0z0.zip");
        zip.delete();
        // A directory at the archive's path makes writing the zip fail, while the .sav next to it
        // must survive.
        zip.mkdir(); // the archive's path can't be written

        Serialiseur.saveGame(monde);

        assertTrue(new File("./save/" + nom + "/x0y0z0.sav").exists());
    }

    /** A teleport to an unvisited surface square generates an outdoor map there. */
    @Test
    void teleportationVersUneCarteInconnue() {
        poser(50, 50);
        Serialiseur.initialisationSauvegardePerso(perso, monde.grille);
        new MapsGates("./save/" + nom + "/dg.dat").savePMG();

        // Splitting on T gives +,3,-,2,+,0,40,60: sign and value pairs for the terrain indices,
        // then the cell, as the asserts read them (x 3, y -2, cell (40,60)).
        Serialiseur.teleportation(monde, "+T3T-T2T+T0T40T60".split("T"));

        assertEquals(3, perso.indexTerrainX);
        assertEquals(-2, perso.indexTerrainY);
        assertEquals(new Point(40, 60), new Point(perso.getCooX(), perso.getCooY()));
        assertTrue(monde.nomMapE.contains("3 -2 0"), monde.nomMapE);
        verifieCarteExterieure();
    }

    /** New Filled Outdoor (no game panel) fills the editor's view with outdoor ground and puts the cross back. */
    @Test
    void editeurNouvelExterieurRempli() {
        Editeur ed = new Editeur();
        EDMainPanel edm = new EDMainPanel(ed, null);
        monde = ed.monde;
        Ground tenebres = new Ground("./imagesGUI/special/tenebres.gif", 1, true);
        for (int x = 0; x < monde.getTG(); x++)
            for (int y = 0; y < monde.getTG(); y++) {
                monde.grille[x][y] = new ArrayList();
                monde.groundsGrid[x][y] = tenebres;
            }
        monde.perso = new Personnage(monde, "./imagesEditeur/cross.gif", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // perso now points to the editor's cross, so poser places the cross and not the game's
        // character.
        perso = monde.perso;
        poser(10, 10);

        ed.newOutdoor_FILLED(edm);

        assertNull(monde.jeuPan);
        assertNotSame(perso, monde.perso);
        // newOutdoor_FILLED replaces monde.perso, so perso is repointed before the check that
        // counts the player exactly once.
        perso = monde.perso;
        verifieCarteExterieure();
        // (5,5) lies outside the 10..89 band, so it keeps the dark interior ground set above.
        assertTrue(monde.groundsGrid[5][5].getInterieur(), "the margin keeps the editor's dark ground");
        int arbres = 0;
        for (int x = 10; x <= 89; x++)
            for (int y = 10; y <= 89; y++)
                for (Object o : monde.grille[x][y]) if (((Entite) o).isClassId(100)) arbres++;
        assertTrue(arbres > 0, "a filled outdoor level has trees");
    }

    /** Each square type of the strategical map lays its own landscape and settlement. */
    @Test
    void laCaseStrategiqueDecideDuContenu() throws Exception {
        StrategicalMap sMap = new StrategicalMap();
        Field f = CryptRL.class.getDeclaredField("stratMap");
        f.setAccessible(true);
        // A fresh StrategicalMap goes into CryptRL's private stratMap field by reflection, so the
        // test controls each square the generator reads.
        f.set(game, sMap);
        poser(50, 50);

        // Each row holds the three constructor arguments of Natural_Cultural_StrategicalSquare;
        // c[0] and c[1] select which assertion below applies.
        int[][] cas = {{2, 0, 0}, {6, 0, 0}, {5, 0, 6}, {1, 1, 0}, {1, 2, 0}, {1, 3, 0}, {1, 4, 0}, {3, 0, 0}};
        for (int[] c : cas) {
            // The character leaves its cell and moves one terrain east before each generation, so
            // each case builds a new map. For indexTerrainX 1 the square goes to ncss[51][50].
            monde.grille[perso.getCooX()][perso.getCooY()].remove(perso);
            perso.indexTerrainX++;
            sMap.ncss[perso.indexTerrainX + 50][50] = new Natural_Cultural_StrategicalSquare(c[0], c[1], c[2]);
            monde.creationTerrainAleatoire(false, false);
            // The character goes back into the cell at its coordinates, so the next iteration's
            // remove finds it.
            monde.grille[perso.getCooX()][perso.getCooY()].add(perso);
            String type = TypesStratMap.getTypeMAPStrE(c[0], c[1]);

            int arbres = 0, eauOuest = 0, eauEst = 0, eau = 0;
            HashMap<String, Integer> modeles = new HashMap<>();
            for (int x = 10; x <= 89; x++)
                for (int y = 10; y <= 89; y++) {
                    boolean mouille = false;
                    for (Object o : monde.grille[x][y]) {
                        Entite e = (Entite) o;
                        if (e.isClassId(100)) arbres++;
                        if (e.isClassId(110)) mouille = true;
                        modeles.merge(e.getModele(), 1, Integer::sum);
                    }
                    // A cell counts as wet once, however many class-110 entities it holds;
                    // eauOuest and eauEst count wet cells in columns 10 and 89.
                    if (mouille) { eau++; if (x == 10) eauOuest++; if (x == 89) eauEst++; }
                }
            if (c[0] == 2) assertTrue(arbres > 800, type + ": " + arbres + " trees");
            // 80 * 80 = 6400 means every band cell is wet.
            if (c[0] == 6) assertEquals(80 * 80, eau, type);
            // All 80 cells of column 89 wet and none in column 10 places the water on the east
            // side.
            if (c[0] == 5) assertTrue(eauEst == 80 && eauOuest == 0, type + ": sea on the east side");
            if (c[1] == 1) assertTrue(modeles.getOrDefault("standarddoor", 0) >= 3, type + ": huts " + modeles);
            if (c[1] == 2) assertEquals(4, (int) modeles.getOrDefault("grille", 0), type + ": four town gates");
            if (c[1] == 3) assertTrue(modeles.getOrDefault("standardwall", 0) > 0, type + ": broken walls");
            if (c[1] == 4) assertTrue(modeles.getOrDefault("fence", 0) > 20, type + ": fenced fields");
            if (c[0] == 3) assertTrue(modeles.getOrDefault("boulder", 0) > 300, type + ": boulders " + modeles.get("boulder"));
            // The map's displayed name must carry the current terrain indices, such as "3 0 0" on
            // the third case.
            assertTrue(monde.nomMapE.contains(perso.indexTerrainX + " 0 0"), type + ": " + monde.nomMapE);
        }
    }
}
