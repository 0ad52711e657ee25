package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Level-up screen, same kind of screen as CreationPerso. The labels hold only the points added at
 * this level (foTxtF, perceptionLvl...), never the character's own values, so points already owned
 * can't be taken back. PanneauJeu.paint reloads perso, stpts, skpts, maxsp and the captions on every
 * repaint, so the remaining points are always recomputed from the labels.
 */
class LevelUPJPanel extends JPanel implements ActionListener {

    PanneauJeu jeuPan;
    Personnage perso;
    private Monde monde;
    int stpts = 0;//points de stats du niveau
    int skpts = 0;//points de skills du niveau
    int statPoints = 0;//points de stats restants
    int skillPoints = 0;//points de skills restants
    int maxsp = 0;//developpement max d'un skill (affiche: 2*maxsp rangs)

    JLabel restStatLbl = new JLabel("Stats Remaining Points:");
    JLabel restStatPt = new JLabel("0");
    JLabel restSkillLbl = new JLabel("Skills Remaining Points:");
    JLabel restSkillPt = new JLabel("0");
    private JButton okBtn = new JButton("OK");
    JLabel foLbl = new JLabel("Strength");
    JLabel foTxtF = new JLabel("0");
    JLabel dxLbl = new JLabel("Dexterity");
    JLabel dxTxtF = new JLabel("0");
    JLabel coLbl = new JLabel("Constitution");
    JLabel coTxtF = new JLabel("0");
    JLabel intLbl = new JLabel("Intelligence");
    JLabel intTxtF = new JLabel("0");
    JLabel infoLbl = new JLabel("");
    JLabel warningLbl = new JLabel("");
    JLabel infoLblSk = new JLabel("");
    JLabel warningLblSk = new JLabel("");
    JLabel perception = new JLabel("Perception");
    JLabel discretion = new JLabel("Stealth");
    JLabel melee = new JLabel("Melee");
    JLabel distance = new JLabel("Distance");
    JLabel magie = new JLabel("Magic");
    JLabel crocheter = new JLabel("LockPicking");
    JLabel pieges = new JLabel("Traps");
    JLabel identification = new JLabel("Identification");
    JLabel baratin = new JLabel("FastTalk");
    JLabel perceptionLvl = new JLabel("0");
    JLabel discretionLvl = new JLabel("0");
    JLabel meleeLvl = new JLabel("0");
    JLabel distanceLvl = new JLabel("0");
    JLabel magieLvl = new JLabel("0");
    JLabel crocheterLvl = new JLabel("0");
    JLabel piegesLvl = new JLabel("0");
    JLabel identificationLvl = new JLabel("0");
    JLabel baratinLvl = new JLabel("0");
    private JButton plusforce = new JButton("+");
    private JButton moinsforce = new JButton("-");
    private JButton plusdext = new JButton("+");
    private JButton moinsdext = new JButton("-");
    private JButton plusconstit = new JButton("+");
    private JButton moinsconstit = new JButton("-");
    private JButton plusint = new JButton("+");
    private JButton moinsint = new JButton("-");
    private JButton plusperception = new JButton("+");
    private JButton moinsperception = new JButton("-");
    private JButton plusdiscretion = new JButton("+");
    private JButton moinsdiscretion = new JButton("-");
    private JButton plusmelee = new JButton("+");
    private JButton moinsmelee = new JButton("-");
    private JButton plusdistance = new JButton("+");
    private JButton moinsdistance = new JButton("-");
    private JButton plusmagie = new JButton("+");
    private JButton moinsmagie = new JButton("-");
    private JButton pluscrocheter = new JButton("+");
    private JButton moinscrocheter = new JButton("-");
    private JButton pluspieges = new JButton("+");
    private JButton moinspieges = new JButton("-");
    private JButton plusidentification = new JButton("+");
    private JButton moinsidentification = new JButton("-");
    private JButton plusbaratin = new JButton("+");
    private JButton moinsbaratin = new JButton("-");
    // Les couples +/- dans l'ordre des ids de traitementbtstat (1..4) puis traitementbtskill (1..9)
    private JButton[] plusBtn = {plusforce, plusdext, plusconstit, plusint, plusperception, plusdiscretion, plusmelee, plusdistance, plusmagie, pluscrocheter, pluspieges, plusidentification, plusbaratin};
    /**
     * Must keep the same order as plusBtn: index i in both arrays is the same stat or skill.
     */
    private JButton[] moinsBtn = {moinsforce, moinsdext, moinsconstit, moinsint, moinsperception, moinsdiscretion, moinsmelee, moinsdistance, moinsmagie, moinscrocheter, moinspieges, moinsidentification, moinsbaratin};

    /**
     * Built once by PanneauJeu with the placeholder world and 0 points; the real character and
     * points arrive through PanneauJeu.paint and reinitLevelUpStats.
     */
    public LevelUPJPanel(PanneauJeu gamePan, Personnage pj, Monde world, int stPoints, int skPoints, int maxSkill) {
        this.jeuPan = gamePan;
        this.perso = pj;
        this.monde = world;
        this.stpts = stPoints;
        // Nothing is spent yet, so the remaining points start equal to the level's points.
        this.statPoints = stPoints;
        this.skpts = skPoints;
        this.skillPoints = skPoints;
        this.maxsp = maxSkill;
        // With no layout manager every component needs setBounds, or it has zero size and does not
        // show.
        setLayout(null);
        setBackground(Color.black);
        Font police = gamePan.getPolice();
        Font police2 = gamePan.getPolice2();

        restStatLbl.setBounds(400, 170, 150, 20);
        restStatPt.setBounds(555, 170, 100, 20);
        restSkillLbl.setBounds(400, 200, 150, 20);
        restSkillPt.setBounds(555, 200, 100, 20);
        restStatPt.setText(new Integer(statPoints).toString());
        restSkillPt.setText(new Integer(skillPoints).toString());

        //lignes stats
        foLbl.setBounds(10, 70, 150, 20);
        foTxtF.setBounds(160, 70, 30, 20);
        dxLbl.setBounds(10, 95, 150, 20);
        dxTxtF.setBounds(160, 95, 30, 20);
        coLbl.setBounds(10, 120, 150, 20);
        coTxtF.setBounds(160, 120, 30, 20);
        intLbl.setBounds(10, 145, 150, 20);
        intTxtF.setBounds(160, 145, 30, 20);
        warningLbl.setBounds(10, 180, 250, 20);
        infoLbl.setBounds(10, 200, 330, 20);
        infoLblSk.setBounds(10, 220, 330, 20);
        warningLblSk.setBounds(10, 240, 250, 20);
        //lignes skills
        perception.setBounds(5, 270, 150, 20);
        perceptionLvl.setBounds(160, 270, 30, 20);
        discretion.setBounds(5, 290, 150, 20);
        discretionLvl.setBounds(160, 290, 30, 20);
        melee.setBounds(5, 310, 150, 20);
        meleeLvl.setBounds(160, 310, 30, 20);
        distance.setBounds(5, 330, 150, 20);
        distanceLvl.setBounds(160, 330, 30, 20);
        magie.setBounds(5, 350, 150, 20);
        magieLvl.setBounds(160, 350, 30, 20);
        crocheter.setBounds(5, 370, 150, 20);
        crocheterLvl.setBounds(160, 370, 30, 20);
        pieges.setBounds(5, 390, 150, 20);
        piegesLvl.setBounds(160, 390, 30, 20);
        identification.setBounds(5, 410, 150, 20);
        identificationLvl.setBounds(160, 410, 30, 20);
        baratin.setBounds(5, 430, 150, 20);
        baratinLvl.setBounds(160, 430, 30, 20);
        okBtn.setBounds(400, 300, 100, 20);

        // A label missing from this array keeps its default font and is never added to the panel.
        JLabel[] lbls = {restStatLbl, restStatPt, restSkillLbl, restSkillPt,
            foLbl, foTxtF, dxLbl, dxTxtF, coLbl, coTxtF, intLbl, intTxtF, infoLbl, warningLbl, infoLblSk, warningLblSk,
            perception, perceptionLvl, discretion, discretionLvl, melee, meleeLvl, distance, distanceLvl, magie, magieLvl,
            crocheter, crocheterLvl, pieges, piegesLvl, identification, identificationLvl, baratin, baratinLvl};
        for (int i = 0; i < lbls.length; i++) {
            lbls[i].setFont(police);
            this.add(lbls[i]);
        }
        // Boutons +/- : stats aux lignes 70..145, skills aux lignes 270..430 (comme CreationPerso)
        for (int i = 0; i < plusBtn.length; i++) {
            // Stat rows step 25 and skill rows step 20: i=3 gives 145 (Intelligence), i=4 gives
            // 270 (Perception), i=12 gives 270+8*20=430 (FastTalk).
            int y = (i < 4) ? 70 + i * 25 : 270 + (i - 4) * 20;
            plusBtn[i].setBounds(192, y, 40, 20);
            plusBtn[i].setFont(police2);
            plusBtn[i].addActionListener(this);
            this.add(plusBtn[i]);
            moinsBtn[i].setBounds(234, y, 40, 20);
            moinsBtn[i].setFont(police2);
            moinsBtn[i].addActionListener(this);
            this.add(moinsBtn[i]);
        }
        okBtn.setFont(police);
        okBtn.addActionListener(this);
        this.add(okBtn);
        // Hidden until OK is pressed with points left.
        warningLbl.setVisible(false);
        warningLblSk.setVisible(false);
        // Tout en vert, puis les boutons en noir (apres tous les add)
        Component[] comp = this.getComponents();
        for (int i = 0; i < comp.length; i++) {
            comp[i].setForeground(Color.green);
        }
        for (int i = 0; i < plusBtn.length; i++) {
            plusBtn[i].setForeground(Color.black);
            moinsBtn[i].setForeground(Color.black);
        }
        okBtn.setForeground(Color.black);
    }

    /**
     * Single listener for every button. After any click both remaining-point counters are
     * recomputed from the labels, and focus goes back to the game panel.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Stat ids: 1 force, 2 dexterite, 3 constitution, 4 intelligence.
        // Skill ids: 1 perception ... 9 baratin, in label order.
        for (int i = 0; i < plusBtn.length; i++) {
            // Button index to id: i<4 gives stat i+1 (1..4). Otherwise it is skill i-3, so i=4 is
            // 1 (perception) and i=12 is 9 (baratin).
            if (source == plusBtn[i]) {
                if (i < 4) traitementbtstat(i + 1, true);
                else traitementbtskill(i - 3, true);
            }
            if (source == moinsBtn[i]) {
                if (i < 4) traitementbtstat(i + 1, false);
                else traitementbtskill(i - 3, false);
            }
        }
        // Recomputed before OK is handled: applicationLevelUp checks these counters, so they must
        // be current when it runs.
        statPoints = stpts - totalStat();
        skillPoints = skpts - totalSkill();
        restStatPt.setText(new Integer(statPoints).toString());
        restSkillPt.setText(new Integer(skillPoints).toString());

        if (source == okBtn) {
            applicationLevelUp();
        }
        // A button click takes the focus; it goes back so game keys reach the game panel again.
        jeuPan.requestFocus();
    }

    private int val(JLabel l) {
        // These labels only ever hold texts built from ints; any other text would throw
        // NumberFormatException.
        return Integer.parseInt(l.getText());
    }

    private int totalStat() {
        return val(foTxtF) + val(dxTxtF) + val(coTxtF) + val(intTxtF);
    }

    private int totalSkill() {
        return val(perceptionLvl) + val(discretionLvl) + val(meleeLvl) + val(distanceLvl) + val(magieLvl)
            + val(crocheterLvl) + val(piegesLvl) + val(identificationLvl) + val(baratinLvl);
    }

    /**
     * Moves one stat by one point. An increase is allowed only while the points added stay under
     * stpts; a decrease only while that stat has points added at this level.
     */
    public void traitementbtstat(int st, boolean pm) {
        JLabel[] stats = {foTxtF, dxTxtF, coTxtF, intTxtF};
        // st is 1-based, 1..4; any other value would throw ArrayIndexOutOfBoundsException.
        JLabel l = stats[st - 1];
        // The limit is on the sum over all four stats. With stpts=2, one point in Strength and one
        // in Dexterity block every + until one is taken back.
        if (pm && totalStat() < stpts) {
            l.setText(new Integer(val(l) + 1).toString());
        }
        // Floor at 0 added points, so values owned before this level can't be lowered.
        if (!pm && val(l) > 0) {
            l.setText(new Integer(val(l) - 1).toString());
        }
    }

    /**
     * Moves one skill by one rank. An increase needs the ranks added under skpts and that skill's
     * ranks added under 2*maxsp (the "max" shown by PanneauJeu); a decrease needs ranks added.
     */
    public void traitementbtskill(int sk, boolean pm) {
        JLabel[] skills = {perceptionLvl, discretionLvl, meleeLvl, distanceLvl, magieLvl, crocheterLvl, piegesLvl, identificationLvl, baratinLvl};
        // sk is 1-based, 1..9, in label order.
        JLabel l = skills[sk - 1];
        // Two limits apply: the level's total and a per-skill cap. With maxsp=2 a skill takes at
        // most 4 ranks at this level.
        if (pm && totalSkill() < skpts && val(l) < 2 * maxsp) {
            l.setText(new Integer(val(l) + 1).toString());
        }
        if (!pm && val(l) > 0) {
            l.setText(new Integer(val(l) - 1).toString());
        }
    }

    /**
     * OK: every point must be spent (warnings otherwise, as in CreationPerso). The points go to the
     * character through its own setters, then play resumes.
     */
    public void applicationLevelUp() {
        // Both are set before the test, so a warning hides again once its counter reaches 0.
        warningLbl.setVisible(statPoints != 0);
        warningLblSk.setVisible(skillPoints != 0);
        // Any nonzero counter blocks the whole level-up; nothing is applied in part.
        if (statPoints != 0 || skillPoints != 0) return;

        // Each label holds only the points added this level, added onto what the character's
        // getter returns.
        perso.setForce(perso.getRealForce() + val(foTxtF));
        perso.setDexterite(perso.getRealDexterite() + val(dxTxtF));
        perso.setConstitution(perso.getRealConstitution() + val(coTxtF));
        perso.setIntelligence(perso.getRealIntelligence() + val(intTxtF));
        perso.setPerceptionLvl(perso.getPerceptionLvl() + val(perceptionLvl));
        perso.setDiscretionLvl(perso.getDiscretionLvl() + val(discretionLvl));
        perso.setMeleeLvl(perso.getMeleeLvl() + val(meleeLvl));
        perso.setDistanceLvl(perso.getDistanceLvl() + val(distanceLvl));
        perso.setMagieLvl(perso.getMagieLvl() + val(magieLvl));
        perso.setCrocheterLvl(perso.getCrocheterLvl() + val(crocheterLvl));
        perso.setPiegesLvl(perso.getPiegesLvl() + val(piegesLvl));
        perso.setIdentificationLvl(perso.getIdentificationLvl() + val(identificationLvl));
        perso.setBaratinLvl(perso.getBaratinLvl() + val(baratinLvl));
        // Power is refilled to the new maximum, as the level cheat does.
        perso.setCurrentPower(perso.getMaxPower());

        // The world given to the constructor is the placeholder one: the character's own is used.
        monde = perso.monde;
        monde.miseAJourResumeStatsPanel();
        // Flags are cleared before repaint, so the next paint sees the level-up closed.
        jeuPan.afficheLevelUpBol = false;
        jeuPan.leJeu.pause = false;
        jeuPan.requestFocus();
        jeuPan.repaint();
    }
}
