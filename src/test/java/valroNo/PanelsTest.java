package valroNo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The game window's message log, stats summary, sound line and portrait, driven through the game's own calls. */
class PanelsTest extends Partie {

    @Override
    Personnage nouveauPerso() {
        // A named character, so the summary's name field can be checked.
        return new Personnage(monde, "", "Bob", 8, 2, 6, 4, 3, 3, 4, 3, 4, 4, 3, 3, 3);
    }

    String journal() throws Exception {
        return pj.messagesPanel.doc.getText(0, pj.messagesPanel.doc.getLength());
    }

    /**
     * Counts leaf elements carrying an icon, across all paragraphs of the log.
     */
    int icones() {
        int n = 0;
        Element racine = pj.messagesPanel.doc.getDefaultRootElement();
        for (int p = 0; p < racine.getElementCount(); p++)
            for (int i = 0; i < racine.getElement(p).getElementCount(); i++)
                if (StyleConstants.getIcon(racine.getElement(p).getElement(i).getAttributes()) != null) n++;
        return n;
    }

    /** Only the line in the current language is logged, in its colour; Alt+l switches later lines and the stat captions. */
    @Test
    void messagesFollowTheGameLanguage() throws Exception {
        monde.message("The rat bites", true, "red");
        monde.message("Le rat mord", false, "red");
        assertTrue(journal().contains("The rat bites"));
        assertFalse(journal().contains("Le rat mord"));
        Element ligne = pj.messagesPanel.doc.getCharacterElement(journal().indexOf("The rat bites"));
        assertEquals(Color.RED, StyleConstants.getForeground(ligne.getAttributes()));

        // Alt+L switches the language: from here only the French line is logged, and the captions
        // change too.
        pj.keyPressed(new KeyEvent(pj, KeyEvent.KEY_PRESSED, 0, KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_L, 'l'));
        monde.message("The rat flees", true, "green");
        monde.message("Le rat fuit", false, "green");
        assertTrue(journal().contains("Le rat fuit"));
        assertFalse(journal().contains("The rat flees"));
        assertEquals("FO", pj.resumestatsPanel.forceLbl.getText());
    }

    /** The welcome sign goes to the top of the log; a picture sent in both languages appears once. */
    @Test
    void imagesInTheLog() throws Exception {
        pj.messagesPanel.remplissageMessages("## WELCOME ##", true, "white");
        // The image goes in at offset 0, ahead of the welcome text.
        pj.messagesPanel.remplissageImage("./images/ecrits/pancarte3.gif", 0);
        assertNotNull(StyleConstants.getIcon(pj.messagesPanel.doc.getCharacterElement(0).getAttributes()));
        assertTrue(journal().indexOf("## WELCOME ##") > 0);

        monde.imageEtMessage("./images/special/biere.gif", "Level up!", true, "white");
        monde.imageEtMessage("./images/special/biere.gif", "Niveau superieur !", false, "white");
        // The sign plus the picture once: the second language's call adds no icon.
        assertEquals(2, icones());
        assertTrue(journal().contains("Level up!"));
        assertFalse(journal().contains("Niveau superieur"));
    }

    /** A world turn writes the character into the stats summary and, sound off, the loudest sound into the sound line. */
    @Test
    void worldTurnRefreshesStatsAndSoundLine() {
        // With sound off, the sound line shows the loudest sound instead of it being played.
        game.sonsBol = false;
        game.threadSonAmbiance = new ThreadSonAmbiance(0f, game);
        // The sound comes from (46,50), four cells west of the character, hence "West".
        monde.sonDistant(null, 0f, 46, 50, "./sons/x.wav", "grincement", "creak");
        monde.tourMonde();

        ResumeStatsPanel r = pj.resumestatsPanel;
        assertEquals("Bob", r.nomTxt.getText());
        assertEquals(String.valueOf(perso.getForce()), r.forceInt.getText());
        assertEquals(String.valueOf(perso.getDexterite()), r.dexteriteInt.getText());
        assertEquals(String.valueOf(perso.getMaxHitPts()), r.vieMaxInt.getText());
        assertEquals(String.valueOf(monde.getTour()), r.rndIntLbl.getText());
        assertEquals("50", r.xLbl.getText());
        // The fields must be added to the summary panel directly, not to a nested panel.
        for (Component c : new Component[] { r.nomTxt, r.forceInt, r.vieMaxInt, r.baratinTot, r.dayLbl })
            assertSame(r, c.getParent());
        assertTrue(pj.soundpanel.sndLbl.getText().contains("creak ( West"));

        monde.tourMonde();
        // A turn with no new sound empties the line back to its caption.
        assertEquals(" Sound : ", pj.soundpanel.sndLbl.getText());
    }

    /** The skin flag, read at each paint: parchment with black text, or black with green text. */
    @Test
    void statsPanelFollowsTheSkin() {
        ResumeStatsPanel r = pj.resumestatsPanel;
        BufferedImage img = new BufferedImage(165, 650, BufferedImage.TYPE_INT_RGB);
        pj.gui = true;
        r.paint(img.getGraphics());
        assertEquals(Color.black, r.forceInt.getForeground());
        pj.gui = false;
        // Overwrites the first paint's pixels, so the black corner must come from the dark skin's
        // paint.
        img.getGraphics().fillRect(0, 0, 165, 650);
        r.paint(img.getGraphics());
        assertEquals(Color.green, r.forceLbl.getForeground());
        assertEquals(Color.black.getRGB(), img.getRGB(160, 645));
    }

    /** Hovering the log enlarges it and pauses the game; leaving restores the size and lifts the pause. */
    @Test
    void hoverEnlargesTheLog() {
        // laid out as on screen, since PanneauJeu scrolls with modelToView
        pj.messagesPanel.getScroll().doLayout();
        pj.messagesPanel.getScroll().getViewport().doLayout();
        MouseEvent e = new MouseEvent(pj.messagesPanel.messagesList, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false);
        for (MouseListener l : pj.messagesPanel.messagesList.getMouseListeners()) l.mouseEntered(e);
        // Hovering grows the log and its scroll pane from 165 to 465 pixels.
        assertEquals(465, pj.messagesPanel.getHeight());
        assertEquals(465, pj.messagesPanel.getScroll().getHeight());
        assertTrue(game.pause);
        for (MouseListener l : pj.messagesPanel.messagesList.getMouseListeners()) l.mouseExited(e);
        assertEquals(165, pj.messagesPanel.getHeight());
        assertFalse(game.pause);
    }

    /** The tile picked at character creation shows in the portrait; a missing file draws nothing. */
    @Test
    void portraitShowsThePickedTile(@TempDir Path dir) throws Exception {
        BufferedImage rouge = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = rouge.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, 8, 8);
        File f = dir.resolve("tile.png").toFile();
        ImageIO.write(rouge, "png", f);

        PortraitJPanel face = null;
        for (Component c : pj.cp.getComponents())
            if (c instanceof PortraitJPanel) face = (PortraitJPanel) c;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        pj.cp.retourSelectionTile(f);
        face.paint(img.getGraphics());
        // (40,40) lies inside the portrait, where the tile is drawn.
        assertEquals(Color.red.getRGB(), img.getRGB(40, 40));

        pj.cp.retourSelectionTile(dir.resolve("absent.gif").toFile());
        // The same image is reused, so black at (40,40) means the paint covered the earlier red.
        face.paint(img.getGraphics());
        assertEquals(Color.black.getRGB(), img.getRGB(40, 40));
    }

    /** Menu > Start during a game, a refused OK (no name), then Cancel: the running game goes on. */
    @Test
    void refusedCreationKeepsTheRunningGame() {
        // As after Menu > Start in a running game: creation shown and the game paused.
        pj.afficheCreationPersoBol = true;
        game.pause = true;
        pj.cp.nomTxtF.setText("");
        for (Component c : pj.cp.getComponents())
            if (c instanceof JButton && ((JButton) c).getText().equals("OK")) ((JButton) c).doClick(0);
        assertTrue(pj.afficheCreationPersoBol, "creation refused");
        pj.cp.cancelBtn.doClick(0);

        assertSame(monde, game.monde);
        assertSame(perso, game.monde.perso);
        assertFalse(game.pause);
    }
}
