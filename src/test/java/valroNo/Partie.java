package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeEach;

/** A started game on an empty grid, the character at (50,50): the set-up of the tests that play through PanneauJeu. */
abstract class Partie {

    CryptRL game;
    PanneauJeu pj;
    Monde monde;
    Personnage perso;

    /** The character the test plays. */
    Personnage nouveauPerso() {
        return new Personnage(monde, "", "test", 5, 5, 5, 5, 1, 1, 1, 1, 1, 1, 1, 1, 1);
    }

    @BeforeEach
    void partie() {
        game = new CryptRL();
        // a started game has its ambience thread (CryptRL.ambiance), which each world turn reads; not started: no sound here
        game.threadSonAmbiance = new ThreadSonAmbiance(0f, game);
        pj = new PanneauJeu(game);
        monde = game.monde;
        monde.jeuPan = pj;
        // Each cell of the getTG() by getTG() grid gets its own empty list.
        for (int x = 0; x < monde.getTG(); x++)
            for (int y = 0; y < monde.getTG(); y++)
                monde.grille[x][y] = new ArrayList();
        perso = nouveauPerso();
        monde.perso = perso;
        perso.setCooX(50);
        perso.setCooY(50);
        // Coordinates and grid cell must agree; tests move and find the character through both.
        monde.grille[50][50].add(perso);
        pj.terrainPanel = new TerrainPanel(game);
        // Marked started and unpaused, so key presses are played.
        game.jeuInit = true;
        game.pause = false;
    }

    /** A giant bug standing on (x,y). */
    Creature insecte(int x, int y) {
        Creature c = new CritterCategory(monde, false, "bug", "Un cafard geant", "A giant bug", false, "Creature", true, "", "", "");
        c.setCooX(x);
        c.setCooY(y);
        monde.grille[x][y].add(c);
        return c;
    }

    /** Key presses reach every listener of the panel, in the order AWT calls them. */
    void press(char... cs) {
        for (char c : cs) {
            KeyEvent e = new KeyEvent(pj, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, c);
            // The listener array is read again for each key, so a prompt opened by one key
            // receives the next.
            for (KeyListener k : pj.getKeyListeners()) k.keyPressed(e);
        }
    }
}
