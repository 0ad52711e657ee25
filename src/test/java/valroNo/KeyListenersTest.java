/*
 * Checks that each modal prompt takes over key input and gives it back. A prompt is opened either
 * by a key on the panel or by calling its demande method, then keys are sent through press.
 * modal() requires exactly one extra listener beside the panel and the world paused.
 * playHandedBack requires the panel to be the sole listener again, the world running and targeting
 * off. Tests then check the result on the grid, in the backpack or in a creature's enemy list.
 */
package valroNo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/** The modal key listeners, driven with key presses on a started game's PanneauJeu. */
class KeyListenersTest extends Partie {

    KeyListener modal() {
        KeyListener[] ks = pj.getKeyListeners();
        // The panel's own listener comes first, so the prompt is the second entry.
        assertEquals(2, ks.length, "one modal listener besides the panel");
        assertTrue(monde.mondePause);
        return ks[1];
    }

    void playHandedBack() {
        assertArrayEquals(new KeyListener[] { pj }, pj.getKeyListeners());
        assertFalse(monde.mondePause);
        // Targeting must be off as well, since the targeting prompt switches it on.
        assertFalse(monde.getCibleurBoolean());
    }

    Ecrit parchemin() {
        return new Ecrit(false, "standardscroll", "Un parchemin", "A scroll", "Ecrit", true, "", "", "");
    }

    @Test
    void everyPromptHandsPlayBackOnItsExitKey() {
        Contenant coffre = new Contenant(monde, false, false, true, 0, true, false, "coffrestandard", "Un coffre", "A chest", true, "", "", "", "");
        Creature bug = insecte(51, 50);
        // Each row pairs a way to open a prompt with a key that should close it without acting.
        Object[][] cas = {
            { (Runnable) () -> pj.demandeConfirmationAttaque(perso, bug, 51, 50), 'n' },
            { (Runnable) () -> pj.demandeConfirmationAttaque(perso, bug, 51, 50), (char) 27 },
            { (Runnable) () -> pj.demandeContinue(bug, 0), ' ' },
            { (Runnable) () -> pj.demandeContinue(bug, 0), (char) 27 },
            { (Runnable) () -> pj.demandeChoixDirectionEquipement(monde, null), (char) 27 },
            { (Runnable) () -> pj.demandeChoixSolEquipement(monde, null), (char) 27 },
            { (Runnable) () -> pj.demandeGETDROP(monde, coffre), (char) 27 },
            { (Runnable) () -> pj.demandeCIBLEUR(monde, coffre), (char) 27 },
            { (Runnable) () -> pj.demandeFARLOOK(), '\n' },
            { (Runnable) () -> pj.demandeFARLOOK(), (char) 27 },
        };
        for (Object[] c : cas) {
            ((Runnable) c[0]).run();
            modal();
            press('x'); // an unhandled key leaves the prompt in place
            modal();
            press((Character) c[1]);
            playHandedBack();
        }
        // No exit key acted: the player did not move onto the bug's cell, and the bug did not
        // become hostile.
        assertEquals(50, perso.getCooX());
        assertFalse(bug.getEnnemiAL_ENTITE().contains(perso));
    }

    @Test
    void confirmAttackSwapsOnSpaceAndAttacksOnYes() {
        Creature bug = insecte(51, 50);
        // Moving east into a creature that is not an enemy asks for confirmation instead of
        // attacking.
        press('6'); // bump into the non-hostile bug
        assertTrue(modal() instanceof KeyEcouteurConfirmAttack);
        // Space swaps places: the player goes to (51,50), the bug to (50,50), and both grid cells
        // follow.
        press(' ');
        playHandedBack();
        assertEquals(new Point(51, 50), new Point(perso.getCooX(), perso.getCooY()));
        assertEquals(new Point(50, 50), new Point(bug.getCooX(), bug.getCooY()));
        assertTrue(monde.grille[51][50].contains(perso) && monde.grille[50][50].contains(bug));
        assertFalse(monde.grille[50][50].contains(perso));

        // Moving west bumps the bug again. 'y' attacks it, so it turns hostile and the player
        // stays at x=51.
        press('4');
        modal();
        press('y');
        playHandedBack();
        assertTrue(bug.getEnnemiAL_ENTITE().contains(perso));
        assertEquals(51, perso.getCooX());
    }

    @Test
    void getDropTakesFromAndPutsIntoTheChest() {
        Contenant coffre = new Contenant(monde, false, false, true, 0, true, false, "coffrestandard", "Un coffre", "A chest", true, "", "", "", "");
        Ecrit dedans = parchemin(), porte = parchemin();
        coffre.getContenu().add(dedans);
        perso.getEquipementVect().add(porte);
        monde.grille[50][50].add(coffre);

        press('l'); // loot: the chest on the ground
        press('a');
        assertTrue(modal() instanceof KeyEcouteurGETDROP);
        // In the chest prompt, ',' then a letter takes from the chest; later 'd' then a letter
        // puts an item from the backpack. Enter closes the prompt.
        press(',');
        press('a');
        press('\n');
        playHandedBack();
        assertTrue(perso.getEquipementVect().contains(dedans));
        assertFalse(coffre.getContenu().contains(dedans));

        pj.demandeGETDROP(monde, coffre);
        press('d');
        press('b'); // the backpack now holds the two scrolls: put the second one in
        press('\n');
        playHandedBack();
        // One scroll moved each way: the chest ends with the scroll it received, and the backpack
        // with the one it took.
        assertEquals(1, coffre.getContenu().size());
        assertEquals(1, perso.getEquipementVect().size());
    }

    @Test
    void cibleurEnterThrowsTheItemToTheCursorCell() {
        Ecrit p = parchemin();
        perso.getEquipementVect().add(p);
        press('f');
        press('a');
        assertTrue(modal() instanceof KeyEcouteurCIBLEUR);
        assertTrue(monde.getCibleurBoolean());
        press('\n'); // own cell: refused, still targeting
        modal();
        // Keypad keys move the cursor: 6 is (+1,0) and 3 is (+1,+1), so from (50,50) two 6 presses
        // and one 3 reach (53,51).
        press('6');
        press('6');
        press('3');
        assertEquals(new Point(53, 51), monde.getCibleurPt());
        press('\n');
        playHandedBack();
        // Enter on a free cell throws the item there and removes it from the backpack.
        assertTrue(monde.grille[53][51].contains(p));
        assertFalse(perso.getEquipementVect().contains(p));
    }

    @Test
    void cibleurOrdersAGuardToAttackOneOfTwoCreaturesOnTheCursorCell() {
        Creature garde = new Human_Category(monde, false, "garde", "Un garde", "A guard", false, "Creature", true, "", "", "");
        garde.setCooX(51);
        garde.setCooY(50);
        monde.grille[51][50].add(garde);
        garde.getEntitesAGarderAR().add(perso);
        insecte(53, 50);
        // Two insects share (53,50). victime is the second one, which the selector lists as b.
        Creature victime = insecte(53, 50);
        press('C');
        press('6'); // talk to the guard
        press('k'); // order: attack
        assertTrue(modal() instanceof KeyEcouteurCIBLEUR);
        // Three steps east put the cursor on the shared cell.
        press('6', '6', '6', '\n');
        modal(); // two creatures there: the selector asks which one
        press('b');
        assertTrue(garde.getEnnemiAL_ENTITE().contains(victime));
    }

    @Test
    void farLookShowsTheCellUnderTheCursorInsideTheView() {
        Ecrit p = parchemin();
        p.setCooX(51);
        p.setCooY(49);
        monde.grille[51][49].add(p);
        press('F');
        modal();
        // One 9 step moves the cursor to (51,49), the scroll's cell, so far look shows that
        // scroll.
        press('9');
        assertTrue(pj.terrainPanel.farLook);
        assertSame(p, pj.terrainPanel.objetFarLook);
        for (int i = 0; i < 12; i++) press('9');
        // Thirteen 9 steps would reach (63,37), but the cursor stops at x=60 and y=43: ten cells
        // right of the player and seven up.
        assertEquals(new Point(60, 43), monde.getCibleurPt()); // view: x up to +10, y down to -7
        press('\n');
        playHandedBack();
        // Enter leaves far look and clears the flag.
        assertFalse(pj.terrainPanel.farLook);
    }

    @Test
    void choosersOpenTheGroundOrBackpackSelector() {
        Ecrit sol = parchemin(), sac = parchemin();
        monde.grille[50][50].add(sol);
        perso.getEquipementVect().add(sac);

        press('r'); // read: scrolls on the ground and in the pack
        assertTrue(modal() instanceof KeyEcouteurChoixSolEquipement);
        // ',' chooses the ground: the selector lists only the scroll under the player.
        press(',');
        KeyEcouteurSelect s = (KeyEcouteurSelect) modal();
        assertTrue(s.sol);
        assertEquals(1, s.vecteur.size());
        assertSame(sol, s.vecteur.get(0));
        press((char) 27);

        press('r');
        // '*' chooses the backpack instead.
        press('*');
        s = (KeyEcouteurSelect) modal();
        assertFalse(s.sol);
        assertSame(sac, s.vecteur.get(0));
        press((char) 27);
        playHandedBack();

        // activerDesactiver opens a chooser between a direction and the backpack.
        perso.activerDesactiver();
        assertTrue(modal() instanceof KeyEcouteurChoixDirectionEquipement);
        press(',');
        assertTrue(modal() instanceof KeyEcouteurDirection);
        press((char) 27);
        perso.activerDesactiver();
        press('*');
        s = (KeyEcouteurSelect) modal();
        assertEquals(0, s.vecteur.size()); // only traps (90) pass the filter
        press((char) 27);
        playHandedBack();
    }

    @Test
    void pauseCreatureKeyPlaysTheNextCreature() {
        Creature a = insecte(60, 60), b = insecte(62, 60);
        ArrayList actives = new ArrayList();
        actives.add(a);
        actives.add(b);
        a.setCetteCreatureProvoqueUnePause(true);
        b.setCetteCreatureProvoqueUnePause(true);
        // The prompt pauses on b, the second of the two active creatures.
        pj.demandePAUSE_CREATURE(b, actives, 1);
        assertTrue(modal() instanceof KeyEcouteurPAUSE_CREATURE);
        // Shift carries no character, so it is built as a key event and handed to every listener.
        // The prompt stays open after it.
        KeyEvent shift = new KeyEvent(pj, KeyEvent.KEY_PRESSED, 0, KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener k : pj.getKeyListeners()) k.keyPressed(shift);
        modal();
        // Any other key closes the prompt.
        press('x');
        playHandedBack();
        assertFalse(b.getCetteCreatureProvoqueUnePause()); // b played its turn
    }
}
