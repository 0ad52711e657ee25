package valroNo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** The level-up panel and the look panel, reached through a started game's PanneauJeu. */
class LevelUpLookTest extends Partie {

    /** The n-th button of the panel labelled texte, in the order the panel added them. */
    JButton bouton(JPanel p, String texte, int n) {
        // n counts down only on buttons with the label, so it indexes among those.
        for (Component c : p.getComponents())
            if (c instanceof JButton && ((JButton) c).getText().equals(texte) && n-- == 0) return (JButton) c;
        // fail returns a generic value, so it fits as the return here.
        return fail("no button " + texte);
    }

    void clic(JPanel p, String texte, int n, int fois) {
        // The button is looked up again before each click.
        for (int i = 0; i < fois; i++) bouton(p, texte, n).doClick(0);
    }

    @Test
    void aLevelGainedOpensThePanelWhosePointsReachTheCharacter() throws Exception {
        Entite victime = new Entite();
        victime.setNiveau(7);// 350 xp: level 2, so 1 stat point, 5 skill ranks, 2 ranks max per skill
        perso.testExperience(victime);
        assertTrue(pj.afficheLevelUpBol);
        assertTrue(game.pause);
        // Painting with afficheLevelUpBol set is what shows the panel.
        pj.paint(new BufferedImage(1024, 725, BufferedImage.TYPE_INT_RGB).getGraphics());
        LevelUPJPanel lvu = pj.lvu;
        assertTrue(lvu.isVisible());
        int fo = perso.getRealForce(), pe = perso.getPerceptionLvl(), ma = perso.getMagieLvl(), ba = perso.getBaratinLvl();

        clic(lvu, "OK", 0, 1);// nothing spent yet: refused
        assertTrue(lvu.warningLbl.isVisible());
        assertTrue(lvu.warningLblSk.isVisible());
        assertTrue(pj.afficheLevelUpBol);
        assertEquals(fo, perso.getRealForce());

        // "+" buttons: 0..3 the stats, 4..12 the skills from perception to baratin
        clic(lvu, "+", 0, 2);// force: only one stat point
        clic(lvu, "+", 1, 1);// dexterity: nothing left
        clic(lvu, "+", 4, 3);// perception: capped at 2 ranks
        clic(lvu, "+", 8, 3);// magie: capped at 2 ranks
        // Magie drops back to 1 rank, so 2 perception + 1 magie + 2 baratin spend all 5 ranks.
        clic(lvu, "-", 8, 1);
        clic(lvu, "+", 12, 3);// baratin: the last 2 ranks, then nothing left
        assertEquals("1", lvu.foTxtF.getText());
        assertEquals("0", lvu.dxTxtF.getText());
        assertEquals("0", lvu.restStatPt.getText());
        assertEquals("0", lvu.restSkillPt.getText());

        // With every point spent, OK applies the gains and lifts the pause.
        clic(lvu, "OK", 0, 1);
        assertEquals(fo + 1, perso.getRealForce());
        assertEquals(pe + 2, perso.getPerceptionLvl());
        assertEquals(ma + 1, perso.getMagieLvl());
        assertEquals(ba + 2, perso.getBaratinLvl());
        assertFalse(pj.afficheLevelUpBol);
        assertFalse(game.pause);
    }

    @Test
    void iOnAnItemShowsWhatIdentificationLearnedAndOkGivesPlayBack() throws Exception {
        Arme dague = new Arme(false, "dagger", "Une dague", "A dagger", 0, "Objet", true, "");
        dague.setTrueNames("Dague runique", "Rune dagger");
        dague.setNiveau(1000);// far above the character: identification learns nothing
        perso.getEquipementVect().add(dague);

        press('i');
        press('a');
        assertTrue(pj.lookBol);
        String vu = pj.look.doc.getText(0, pj.look.doc.getLength());
        assertTrue(vu.contains("A dagger"));
        assertFalse(vu.contains("Rune dagger"));
        assertFalse(vu.contains("Level"));

        // OK closes the look panel and clears the equipment pause.
        clic(pj.look, "OK", 0, 1);
        assertFalse(pj.lookBol);
        assertFalse(game.pauseEquipAffich);

        // At the character's own level, identification can succeed.
        dague.setNiveau(perso.getNiveau());
        perso.setIdentificationLvl(60);// any roll now identifies fully
        press('i');
        press('a');
        assertTrue(dague.getIdentified());
        vu = pj.look.doc.getText(0, pj.look.doc.getLength());
        assertTrue(vu.contains("Rune dagger"));
        assertTrue(vu.contains("Level: " + dague.getNiveau()));
        assertTrue(vu.contains("Not cursed"));
    }
}
