/*
 * Runs the character-creation screen shown over the game panel. The player types a name, picks a
 * portrait, spreads 20 points over four stats and 30 ranks over nine skills with +/- buttons,
 * toggles permadeath, then confirms or cancels. All stat and skill values live only as JLabel
 * text; every button goes through actionPerformed, which dispatches to traitementbtstat or
 * traitementbtskill and then recomputes the remaining-points labels from those same texts. The
 * constructor pauses the CryptRL game, and both cancel and a valid OK unpause it and clear
 * PanneauJeu's afficheCreationPersoBol flag. A valid OK runs generationPerso, which builds the
 * world and character, attaches the game panels on the first run, saves and plays one world turn.
 */
package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CreationPerso extends JPanel implements ActionListener {

    /**
     * Remaining-point displays start at "0" because the default stats sum to exactly 20 and the
     * default skill ranks to exactly 30; actionPerformed rewrites them after every button press.
     */
    JLabel restStatLbl = new JLabel("Stats Remaining Points:");
    JLabel restStatPt = new JLabel("0");
    JLabel restSkillLbl = new JLabel("Skills Remaining Points:");
    JLabel restSkillPt = new JLabel("0");
    /**
     * Cancel button; it is added and given its listener near the end of the constructor rather
     * than with the other buttons.
     */
    JButton cancelBtn = new JButton("Annuler");
    /**
     * The flag starts true. PanneauJeu rewrites the button's text from the flag each time the
     * creation screen is painted, so it reads "Permadeath is ON" before the first click.
     */
    boolean permaDeathBol = true;
    JButton permaDeathBut = new JButton("Permadeath OFF");
    private ParcheminFond pfond = new ParcheminFond();
    /**
     * Shared game object: this screen reads and writes its pause flag, replaces its monde and
     * calls its loading and setup methods.
     */
    private CryptRL leJeu;
    /**
     * Host panel: supplies fonts and the language flag, and its afficheCreationPersoBol flag is
     * cleared to leave this screen.
     */
    private PanneauJeu jeuPan;
    JLabel nomLbl = new JLabel("Nom / Name");
    /**
     * Default name; generationPerso refuses to build a character when this field is empty.
     */
    JTextField nomTxtF = new JTextField("JACK");
    private JButton okBtn = new JButton("OK");
    JButton tileBtn = new JButton("Tile");
    /**
     * Portrait path, empty until retourSelectionTile stores a chosen file; generationPerso
     * substitutes a default image when it is still empty.
     */
    private String urlPortrait = "";
    private PortraitJPanel face = new PortraitJPanel();
    JLabel foLbl = new JLabel("Force / Strength");
    /**
     * Stat values are kept as label text, so the player can change them only through the +/-
     * buttons; every method parses them again with Integer.parseInt. Four stats at 5 each give the
     * required 20.
     */
    JLabel foTxtF = new JLabel("5");
    JLabel dxLbl = new JLabel("Dexterite / Dexterity");
    JLabel dxTxtF = new JLabel("5");
    JLabel coLbl = new JLabel("Constitution");
    JLabel coTxtF = new JLabel("5");
    JLabel intLbl = new JLabel("Intelligence");
    JLabel intTxtF = new JLabel("5");
    JLabel infoLbl = new JLabel("Repartissez 20 points dans les 4 caracteristiques");
    /**
     * Starts hidden; generationPerso shows it only while the four stats do not sum to 20.
     */
    JLabel warningLbl = new JLabel("");
    JLabel infoLblSk = new JLabel("Repartissez 30 niveaux dans les skill (max rang 5)");
    /**
     * Shown by generationPerso while the skill ranks do not sum to 30; it also receives a rank
     * message when any rank exceeds 5.
     */
    JLabel warningLblSk = new JLabel("");
    JLabel perception = new JLabel("Perception");
    JLabel discretion = new JLabel("Discretion / Stealth");
    JLabel melee = new JLabel("Melee");
    JLabel distance = new JLabel("Distance");
    JLabel magie = new JLabel("Magie / Magic");
    JLabel crocheter = new JLabel("Crocheter / LockPicking");
    JLabel pieges = new JLabel("Pieges / Traps");
    JLabel identification = new JLabel("Identification");
    JLabel baratin = new JLabel("Baratin / FastTalk");
    /**
     * Default skill ranks 3+3+4+3+4+4+3+3+3 sum to 30, so a fresh screen already passes the skill
     * check.
     */
    JLabel perceptionLvl = new JLabel("3");
    JLabel discretionLvl = new JLabel("3");
    JLabel meleeLvl = new JLabel("4");
    JLabel distanceLvl = new JLabel("3");
    JLabel magieLvl = new JLabel("4");
    JLabel crocheterLvl = new JLabel("4");
    JLabel piegesLvl = new JLabel("3");
    JLabel identificationLvl = new JLabel("3");
    JLabel baratinLvl = new JLabel("3");
    /**
     * Each +/- pair is matched by reference in actionPerformed and mapped to an index: stats 1 to
     * 4, skills 1 to 9 in row order.
     */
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
    /**
     * Copied from the host panel once in the constructor; true selects English texts. The
     * permadeath toggle reads jeuPan.lang directly instead of this copy.
     */
    private boolean lang = false;

    /**
     * Adds no drawing of its own: the child components paint everything over the black background.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

    }

    /**
     * Routes update straight to paintComponent.
     */
    public void update(Graphics g) {
        paintComponent(g);
    }

    /**
     * Builds the whole screen in one pass: pause the game, place each component by absolute
     * coordinates, set texts for the language, register this panel as the listener of every
     * button, then colour everything.
     */
    public CreationPerso(CryptRL game, PanneauJeu gamePan) {
        // Pausing first keeps the game from advancing while the player is creating the character;
        // cancel and a valid OK both set the flag back to false.
        game.pause = true;

        this.leJeu = game;
        this.jeuPan = gamePan;
        // With a null layout, each component appears only where its setBounds call puts it, so
        // every added component needs explicit bounds.
        setLayout(null);
        setBackground(Color.black);
        // police is used for labels and text buttons, police2 for the small +/- buttons.
        Font police = gamePan.getPolice();
        Font police2 = gamePan.getPolice2();
        permaDeathBut.setBounds(400, 140, 150, 20);
        permaDeathBut.addActionListener(this);
        this.add(permaDeathBut);

        restStatLbl.setBounds(400, 170, 150, 20);
        restStatPt.setBounds(555, 170, 100, 20);
        restSkillLbl.setBounds(400, 200, 150, 20);
        restSkillPt.setBounds(555, 200, 100, 20);

        restStatLbl.setFont(police);
        restStatPt.setFont(police);
        restSkillLbl.setFont(police);
        restSkillPt.setFont(police);

        this.add(restStatLbl);
        this.add(restStatPt);
        this.add(restSkillLbl);
        this.add(restSkillPt);

        //positions des composants
        nomLbl.setBounds(10, 10, 100, 20);
        nomTxtF.setBounds(110, 10, 150, 20);
        tileBtn.setBounds(400, 84, 150, 30);
        face.setBounds(400, 10, 64, 64);
        foLbl.setBounds(10, 70, 150, 20);
        foTxtF.setBounds(160, 70, 30, 20);
        dxLbl.setBounds(10, 95, 150, 20);
        dxTxtF.setBounds(160, 95, 30, 20);
        coLbl.setBounds(10, 120, 150, 20);
        coTxtF.setBounds(160, 120, 30, 20);
        intLbl.setBounds(10, 145, 150, 20);
        intTxtF.setBounds(160, 145, 30, 20);
        warningLbl.setBounds(10, 180, 250, 20);
        infoLbl.setBounds(10, 200, 300, 20);
        //textes et fonts des composants
        lang = gamePan.lang;
        // The per-language texts replace the bilingual defaults given at field declaration; labels
        // whose word is the same in both languages keep their initial text.
        if (lang) {
            nomLbl.setText("Name");
            tileBtn.setText("Tile");
            foLbl.setText("Strength");
            dxLbl.setText("Dexterity");
            discretion.setText("Stealth");
            magie.setText("Magic");
            crocheter.setText("LockPicking");
            pieges.setText("Traps");
            baratin.setText("FastTalk");
            infoLbl.setText("Spend 20 points in stats");
            infoLblSk.setText("Spend 30 ranks in skills(max rank 5)");
        } else {
            nomLbl.setText("Nom");
            tileBtn.setText("Tile");
            foLbl.setText("Force");
            dxLbl.setText("Dexterite");
            discretion.setText("Discretion");
            magie.setText("Magie");
            crocheter.setText("Crocheter");
            pieges.setText("Pieges");
            baratin.setText("Baratin");
            infoLbl.setText("Repartissez 20 points dans les 4 caracteristiques");
            infoLblSk.setText("Repartissez 30 niveaux dans les skill (max rang 5)");
        }
        nomLbl.setFont(police);
        okBtn.setFont(police);
        tileBtn.setFont(police);
        foLbl.setFont(police);
        dxLbl.setFont(police);
        coLbl.setFont(police);
        intLbl.setFont(police);
        infoLbl.setFont(police);
        warningLbl.setFont(police);
        infoLblSk.setFont(police);
        warningLblSk.setFont(police);
        perception.setFont(police);
        discretion.setFont(police);
        melee.setFont(police);
        distance.setFont(police);
        magie.setFont(police);
        crocheter.setFont(police);
        pieges.setFont(police);
        identification.setFont(police);
        baratin.setFont(police);
        // +/- buttons sit at x=192 and x=234, just right of the value column at x=160 (160+30 =
        // 190). Stat rows start at y=70 and step 25 px; skill rows start at y=270 and step 20 px,
        // so button rows line up with their labels.
        plusforce.setBounds(192, 70, 40, 20);
        plusforce.setFont(police2);
        moinsforce.setBounds(234, 70, 40, 20);
        moinsforce.setFont(police2);
        plusdext.setBounds(192, 95, 40, 20);
        plusdext.setFont(police2);
        moinsdext.setBounds(234, 95, 40, 20);
        moinsdext.setFont(police2);
        plusconstit.setBounds(192, 120, 40, 20);
        plusconstit.setFont(police2);
        moinsconstit.setBounds(234, 120, 40, 20);
        moinsconstit.setFont(police2);
        plusint.setBounds(192, 145, 40, 20);
        plusint.setFont(police2);
        moinsint.setBounds(234, 145, 40, 20);
        moinsint.setFont(police2);
        plusperception.setBounds(192, 270, 40, 20);
        plusperception.setFont(police2);
        moinsperception.setBounds(234, 270, 40, 20);
        moinsperception.setFont(police2);
        plusdiscretion.setBounds(192, 290, 40, 20);
        plusdiscretion.setFont(police2);
        moinsdiscretion.setBounds(234, 290, 40, 20);
        moinsdiscretion.setFont(police2);
        plusmelee.setBounds(192, 310, 40, 20);
        plusmelee.setFont(police2);
        moinsmelee.setBounds(234, 310, 40, 20);
        moinsmelee.setFont(police2);
        plusdistance.setBounds(192, 330, 40, 20);
        plusdistance.setFont(police2);
        moinsdistance.setBounds(234, 330, 40, 20);
        moinsdistance.setFont(police2);
        plusmagie.setBounds(192, 350, 40, 20);
        plusmagie.setFont(police2);
        moinsmagie.setBounds(234, 350, 40, 20);
        moinsmagie.setFont(police2);
        pluscrocheter.setBounds(192, 370, 40, 20);
        pluscrocheter.setFont(police2);
        moinscrocheter.setBounds(234, 370, 40, 20);
        moinscrocheter.setFont(police2);
        pluspieges.setBounds(192, 390, 40, 20);
        pluspieges.setFont(police2);
        moinspieges.setBounds(234, 390, 40, 20);
        moinspieges.setFont(police2);
        plusidentification.setBounds(192, 410, 40, 20);
        plusidentification.setFont(police2);
        moinsidentification.setBounds(234, 410, 40, 20);
        moinsidentification.setFont(police2);
        plusbaratin.setBounds(192, 430, 40, 20);
        plusbaratin.setFont(police2);
        moinsbaratin.setBounds(234, 430, 40, 20);
        moinsbaratin.setFont(police2);
        // Every button is registered with this same panel, so actionPerformed must tell them apart
        // by comparing the event source with each field.
        this.add(plusforce);
        plusforce.addActionListener(this);
        this.add(moinsforce);
        moinsforce.addActionListener(this);
        this.add(plusdext);
        plusdext.addActionListener(this);
        this.add(moinsdext);
        moinsdext.addActionListener(this);
        this.add(plusconstit);
        plusconstit.addActionListener(this);
        this.add(moinsconstit);
        moinsconstit.addActionListener(this);
        this.add(plusint);
        plusint.addActionListener(this);
        this.add(moinsint);
        moinsint.addActionListener(this);
        this.add(plusperception);
        plusperception.addActionListener(this);
        this.add(moinsperception);
        moinsperception.addActionListener(this);
        this.add(plusdiscretion);
        plusdiscretion.addActionListener(this);
        this.add(moinsdiscretion);
        moinsdiscretion.addActionListener(this);
        this.add(plusmelee);
        plusmelee.addActionListener(this);
        this.add(moinsmelee);
        moinsmelee.addActionListener(this);
        this.add(plusdistance);
        plusdistance.addActionListener(this);
        this.add(moinsdistance);
        moinsdistance.addActionListener(this);
        this.add(plusmagie);
        plusmagie.addActionListener(this);
        this.add(moinsmagie);
        moinsmagie.addActionListener(this);
        this.add(pluscrocheter);
        pluscrocheter.addActionListener(this);
        this.add(moinscrocheter);
        moinscrocheter.addActionListener(this);
        this.add(pluspieges);
        pluspieges.addActionListener(this);
        this.add(moinspieges);
        moinspieges.addActionListener(this);
        this.add(plusidentification);
        plusidentification.addActionListener(this);
        this.add(moinsidentification);
        moinsidentification.addActionListener(this);
        this.add(plusbaratin);
        plusbaratin.addActionListener(this);
        this.add(moinsbaratin);
        moinsbaratin.addActionListener(this);
        // ajout des composants
        this.add(nomLbl);
        this.add(nomTxtF);
        this.add(face);
        this.add(tileBtn);
        this.add(okBtn);
        this.add(foLbl);
        this.add(foTxtF);
        this.add(dxLbl);
        this.add(dxTxtF);
        this.add(coLbl);
        this.add(coTxtF);
        this.add(intLbl);
        this.add(intTxtF);
        this.add(infoLbl);
        this.add(warningLbl);
        //listeners
        this.tileBtn.addActionListener(this);
        this.okBtn.addActionListener(this);
        //lignes skills
        perception.setBounds(5, 270, 100, 20);
        this.add(perception);
        perceptionLvl.setBounds(160, 270, 30, 20);
        this.add(perceptionLvl);
        discretion.setBounds(5, 290, 150, 20);
        this.add(discretion);
        discretionLvl.setBounds(160, 290, 30, 20);
        this.add(discretionLvl);
        melee.setBounds(5, 310, 100, 20);
        this.add(melee);
        meleeLvl.setBounds(160, 310, 30, 20);
        this.add(meleeLvl);
        distance.setBounds(5, 330, 100, 20);
        this.add(distance);
        distanceLvl.setBounds(160, 330, 30, 20);
        this.add(distanceLvl);
        magie.setBounds(5, 350, 100, 20);
        this.add(magie);
        magieLvl.setBounds(160, 350, 30, 20);
        this.add(magieLvl);
        crocheter.setBounds(5, 370, 150, 20);
        this.add(crocheter);
        crocheterLvl.setBounds(160, 370, 30, 20);
        this.add(crocheterLvl);
        pieges.setBounds(5, 390, 100, 20);
        this.add(pieges);
        piegesLvl.setBounds(160, 390, 30, 20);
        this.add(piegesLvl);
        identification.setBounds(5, 410, 100, 20);
        this.add(identification);
        identificationLvl.setBounds(160, 410, 30, 20);
        this.add(identificationLvl);
        baratin.setBounds(5, 430, 150, 20);
        this.add(baratin);
        baratinLvl.setBounds(160, 430, 30, 20);
        this.add(baratinLvl);
        // The skill warning sits at y=240, above the first skill row at y=270; infoLblSk is at
        // y=220 just below infoLbl at y=200.
        warningLblSk.setBounds(10, 240, 250, 20);
        this.add(warningLblSk);

        infoLblSk.setBounds(10, 220, 330, 20);
        this.add(infoLblSk);
        okBtn.setBounds(400, 300, 100, 20);
        cancelBtn.setBounds(400, 330, 100, 20);
        cancelBtn.addActionListener(this);
        this.add(cancelBtn);
        // Both warnings stay hidden until the first OK press runs the checks.
        warningLbl.setVisible(false);
        warningLblSk.setVisible(false);
        // The green loop only reaches components already added, which is why it comes after the
        // last add; anything added later would keep its default colour.
        Component[] comp = this.getComponents();
        for (int i = 0; i < comp.length; i++) {
            comp[i].setForeground(Color.green);
        }
        // Buttons and the name field are set back to black afterwards, presumably for contrast on
        // their light default backgrounds, leaving only labels green.
        okBtn.setForeground(Color.black);
        tileBtn.setForeground(Color.black);
        plusforce.setForeground(Color.black);
        moinsforce.setForeground(Color.black);
        plusdext.setForeground(Color.black);
        moinsdext.setForeground(Color.black);
        plusconstit.setForeground(Color.black);
        moinsconstit.setForeground(Color.black);
        plusint.setForeground(Color.black);
        moinsint.setForeground(Color.black);
        plusperception.setForeground(Color.black);
        moinsperception.setForeground(Color.black);
        plusdiscretion.setForeground(Color.black);
        moinsdiscretion.setForeground(Color.black);
        plusmelee.setForeground(Color.black);
        moinsmelee.setForeground(Color.black);
        plusdistance.setForeground(Color.black);
        moinsdistance.setForeground(Color.black);
        plusmagie.setForeground(Color.black);
        moinsmagie.setForeground(Color.black);
        pluscrocheter.setForeground(Color.black);
        moinscrocheter.setForeground(Color.black);
        pluspieges.setForeground(Color.black);
        moinspieges.setForeground(Color.black);
        plusidentification.setForeground(Color.black);
        moinsidentification.setForeground(Color.black);
        plusbaratin.setForeground(Color.black);
        moinsbaratin.setForeground(Color.black);
        cancelBtn.setForeground(Color.black);
        permaDeathBut.setForeground(Color.black);
        nomTxtF.setForeground(Color.black);
    }

    /**
     * Stores the chosen file's path and shows it in the portrait box; this stored path is what
     * generationPerso passes to Personnage.
     */
    public void retourSelectionTile(File file) {
        urlPortrait = file.toString();
        face.updatePortrait(urlPortrait);
    }

    /**
     * A chain of independent ifs compares the source by identity with each component; only one can
     * match, and the remaining-points update at the end runs whatever the source was.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Cancel leaves the screen without touching leJeu.monde: it unpauses the game and clears
        // the display flag.
        if (source == cancelBtn) {
            leJeu.pause = false;
            jeuPan.afficheCreationPersoBol = false;
            // Focus goes back to the game panel so its key handling receives input again.
            jeuPan.requestFocus();
            jeuPan.repaint();
        }
        // Flips permaDeathBol and writes the matching text in English or French; generationPerso
        // copies the flag to the character.
        if (source == permaDeathBut) {

            if (!permaDeathBol) {
                permaDeathBol = true;
                if (jeuPan.lang) {
                    permaDeathBut.setText("Permadeath is ON");
                } else {
                    permaDeathBut.setText("Permadeath est ON");
                }
            } else {
                permaDeathBol = false;
                if (jeuPan.lang) {
                    permaDeathBut.setText("Permadeath is OFF");
                } else {
                    permaDeathBut.setText("Permadeath est OFF");
                }
            }

        }

        if (source == okBtn) {
            generationPerso(nomTxtF.getText());
        }
        // Opens a file chooser rooted at the player-portrait folder, passing this panel along.
        if (source == tileBtn) {
            new FileChooserAdvanced(this, "./images/pjs/");
        }
        // Stat indices: 1 force, 2 dexterity, 3 constitution, 4 intelligence; true adds a point,
        // false removes one.
        if (source == plusforce) {
            traitementbtstat(1, true);
        }
        if (source == moinsforce) {
            traitementbtstat(1, false);
        }
        if (source == plusdext) {
            traitementbtstat(2, true);
        }
        if (source == moinsdext) {
            traitementbtstat(2, false);
        }
        if (source == plusconstit) {
            traitementbtstat(3, true);
        }
        if (source == moinsconstit) {
            traitementbtstat(3, false);
        }
        if (source == plusint) {
            traitementbtstat(4, true);
        }
        if (source == moinsint) {
            traitementbtstat(4, false);
        }
        // Skill indices 1 to 9 follow the screen rows from perception down to baratin.
        if (source == plusperception) {
            traitementbtskill(1, true);
        }
        if (source == moinsperception) {
            traitementbtskill(1, false);
        }
        if (source == plusdiscretion) {
            traitementbtskill(2, true);
        }
        if (source == moinsdiscretion) {
            traitementbtskill(2, false);
        }
        if (source == plusmelee) {
            traitementbtskill(3, true);
        }
        if (source == moinsmelee) {
            traitementbtskill(3, false);
        }
        if (source == plusdistance) {
            traitementbtskill(4, true);
        }
        if (source == moinsdistance) {
            traitementbtskill(4, false);
        }
        if (source == plusmagie) {
            traitementbtskill(5, true);
        }
        if (source == moinsmagie) {
            traitementbtskill(5, false);
        }
        if (source == pluscrocheter) {
            traitementbtskill(6, true);
        }
        if (source == moinscrocheter) {
            traitementbtskill(6, false);
        }
        if (source == pluspieges) {
            traitementbtskill(7, true);
        }
        if (source == moinspieges) {
            traitementbtskill(7, false);
        }
        if (source == plusidentification) {
            traitementbtskill(8, true);
        }
        if (source == moinsidentification) {
            traitementbtskill(8, false);
        }
        if (source == plusbaratin) {
            traitementbtskill(9, true);
        }
        if (source == moinsbaratin) {
            traitementbtskill(9, false);
        }

        // Totals are recomputed from the label texts after every event. For example, lowering
        // force from 5 to 4 gives 4+5+5+5 = 19, so the stats display shows 20 - 19 = 1.
        int totalStat = Integer.parseInt(foTxtF.getText()) + Integer.parseInt(dxTxtF.getText()) + Integer.parseInt(coTxtF.getText()) + Integer.parseInt(intTxtF.getText());

        int s1 = Integer.parseInt(perceptionLvl.getText());
        int s2 = Integer.parseInt(discretionLvl.getText());
        int s3 = Integer.parseInt(meleeLvl.getText());
        int s4 = Integer.parseInt(distanceLvl.getText());
        int s5 = Integer.parseInt(magieLvl.getText());
        int s7 = Integer.parseInt(crocheterLvl.getText());
        int s8 = Integer.parseInt(piegesLvl.getText());
        int s9 = Integer.parseInt(identificationLvl.getText());
        int s10 = Integer.parseInt(baratinLvl.getText());
        int totalSkill = s1 + s2 + s3 + s4 + s5 + s7 + s8 + s9 + s10;

        restStatPt.setText(new Integer(20 - totalStat).toString());
        restSkillPt.setText(new Integer(30 - totalSkill).toString());


    }

    /**
     * The total is taken once before any change, so one call moves at most one point. A + is
     * applied only while the total is below 20, a - only while the stat is above 1; each stat
     * stays between 1 and 17 (20 minus three stats at 1). With all stats at 5 (total 20) + is
     * ignored; after - on force (4, total 19) + on dexterity raises it to 6.
     */
    public void traitementbtstat(int st, boolean pm) {
        int total = Integer.parseInt(foTxtF.getText()) + Integer.parseInt(dxTxtF.getText()) + Integer.parseInt(coTxtF.getText()) + Integer.parseInt(intTxtF.getText());
        if (st == 1 && pm && total < 20) {
            foTxtF.setText(new Integer(Integer.parseInt(foTxtF.getText()) + 1).toString());
        }
        if (st == 1 && !pm && Integer.parseInt(foTxtF.getText()) > 1) {
            foTxtF.setText(new Integer(Integer.parseInt(foTxtF.getText()) - 1).toString());
        }
        if (st == 2 && pm && total < 20) {
            dxTxtF.setText(new Integer(Integer.parseInt(dxTxtF.getText()) + 1).toString());
        }
        if (st == 2 && !pm && Integer.parseInt(dxTxtF.getText()) > 1) {
            dxTxtF.setText(new Integer(Integer.parseInt(dxTxtF.getText()) - 1).toString());
        }
        if (st == 3 && pm && total < 20) {
            coTxtF.setText(new Integer(Integer.parseInt(coTxtF.getText()) + 1).toString());
        }
        if (st == 3 && !pm && Integer.parseInt(coTxtF.getText()) > 1) {
            coTxtF.setText(new Integer(Integer.parseInt(coTxtF.getText()) - 1).toString());
        }
        if (st == 4 && pm && total < 20) {
            intTxtF.setText(new Integer(Integer.parseInt(intTxtF.getText()) + 1).toString());
        }
        if (st == 4 && !pm && Integer.parseInt(intTxtF.getText()) > 1) {
            intTxtF.setText(new Integer(Integer.parseInt(intTxtF.getText()) - 1).toString());
        }
    }

    /**
     * Same scheme for skills with two caps on +: the total must be below 30 and the rank below 5;
     * - stops at rank 1. Index 6 maps to crocheterLvl, which is read into s7 because the locals
     * skip s6. With the defaults (total 30) every + is ignored until a - frees a rank, and a skill
     * already at 5 cannot rise even when the total is 29.
     */
    public void traitementbtskill(int sk, boolean pm) {
        int s1 = Integer.parseInt(perceptionLvl.getText());
        int s2 = Integer.parseInt(discretionLvl.getText());
        int s3 = Integer.parseInt(meleeLvl.getText());
        int s4 = Integer.parseInt(distanceLvl.getText());
        int s5 = Integer.parseInt(magieLvl.getText());
        int s7 = Integer.parseInt(crocheterLvl.getText());
        int s8 = Integer.parseInt(piegesLvl.getText());
        int s9 = Integer.parseInt(identificationLvl.getText());
        int s10 = Integer.parseInt(baratinLvl.getText());
        int total = s1 + s2 + s3 + s4 + s5 + s7 + s8 + s9 + s10;
        if (sk == 1 && pm && total < 30 && Integer.parseInt(perceptionLvl.getText()) < 5) {
            perceptionLvl.setText(new Integer(Integer.parseInt(perceptionLvl.getText()) + 1).toString());
        }
        if (sk == 1 && !pm && Integer.parseInt(perceptionLvl.getText()) > 1) {
            perceptionLvl.setText(new Integer(Integer.parseInt(perceptionLvl.getText()) - 1).toString());
        }
        if (sk == 2 && pm && total < 30 && Integer.parseInt(discretionLvl.getText()) < 5) {
            discretionLvl.setText(new Integer(Integer.parseInt(discretionLvl.getText()) + 1).toString());
        }
        if (sk == 2 && !pm && Integer.parseInt(discretionLvl.getText()) > 1) {
            discretionLvl.setText(new Integer(Integer.parseInt(discretionLvl.getText()) - 1).toString());
        }
        if (sk == 3 && pm && total < 30 && Integer.parseInt(meleeLvl.getText()) < 5) {
            meleeLvl.setText(new Integer(Integer.parseInt(meleeLvl.getText()) + 1).toString());
        }
        if (sk == 3 && !pm && Integer.parseInt(meleeLvl.getText()) > 1) {
            meleeLvl.setText(new Integer(Integer.parseInt(meleeLvl.getText()) - 1).toString());
        }
        if (sk == 4 && pm && total < 30 && Integer.parseInt(distanceLvl.getText()) < 5) {
            distanceLvl.setText(new Integer(Integer.parseInt(distanceLvl.getText()) + 1).toString());
        }
        if (sk == 4 && !pm && Integer.parseInt(distanceLvl.getText()) > 1) {
            distanceLvl.setText(new Integer(Integer.parseInt(distanceLvl.getText()) - 1).toString());
        }
        if (sk == 5 && pm && total < 30 && Integer.parseInt(magieLvl.getText()) < 5) {
            magieLvl.setText(new Integer(Integer.parseInt(magieLvl.getText()) + 1).toString());
        }
        if (sk == 5 && !pm && Integer.parseInt(magieLvl.getText()) > 1) {
            magieLvl.setText(new Integer(Integer.parseInt(magieLvl.getText()) - 1).toString());
        }
        if (sk == 6 && pm && total < 30 && Integer.parseInt(crocheterLvl.getText()) < 5) {
            crocheterLvl.setText(new Integer(Integer.parseInt(crocheterLvl.getText()) + 1).toString());
        }
        if (sk == 6 && !pm && Integer.parseInt(crocheterLvl.getText()) > 1) {
            crocheterLvl.setText(new Integer(Integer.parseInt(crocheterLvl.getText()) - 1).toString());
        }
        if (sk == 7 && pm && total < 30 && Integer.parseInt(piegesLvl.getText()) < 5) {
            piegesLvl.setText(new Integer(Integer.parseInt(piegesLvl.getText()) + 1).toString());
        }
        if (sk == 7 && !pm && Integer.parseInt(piegesLvl.getText()) > 1) {
            piegesLvl.setText(new Integer(Integer.parseInt(piegesLvl.getText()) - 1).toString());
        }
        if (sk == 8 && pm && total < 30 && Integer.parseInt(identificationLvl.getText()) < 5) {
            identificationLvl.setText(new Integer(Integer.parseInt(identificationLvl.getText()) + 1).toString());
        }
        if (sk == 8 && !pm && Integer.parseInt(identificationLvl.getText()) > 1) {
            identificationLvl.setText(new Integer(Integer.parseInt(identificationLvl.getText()) - 1).toString());
        }
        if (sk == 9 && pm && total < 30 && Integer.parseInt(baratinLvl.getText()) < 5) {
            baratinLvl.setText(new Integer(Integer.parseInt(baratinLvl.getText()) + 1).toString());
        }
        if (sk == 9 && !pm && Integer.parseInt(baratinLvl.getText()) > 1) {
            baratinLvl.setText(new Integer(Integer.parseInt(baratinLvl.getText()) - 1).toString());
        }
    }

    /**
     * Builds the character from the labels and starts the game. A new Monde replaces leJeu.monde
     * only once validation passes, so an invalid submission leaves the running world in place.
     */
    public void generationPerso(String nomGen) {
        //verifications
        if (urlPortrait.compareTo("") == 0) {
            // A character created without choosing a portrait gets the alchemist image.
            urlPortrait = "./images/pjs/alchemist.GIF";
        }
        // Values are parsed again from the labels rather than trusted from earlier calls, and
        // every rule is checked here before anything is created.
        int f = Integer.parseInt(foTxtF.getText());
        int d = Integer.parseInt(dxTxtF.getText());
        int c = Integer.parseInt(coTxtF.getText());
        int i = Integer.parseInt(intTxtF.getText());
        int s1 = Integer.parseInt(perceptionLvl.getText());
        int s2 = Integer.parseInt(discretionLvl.getText());
        int s3 = Integer.parseInt(meleeLvl.getText());
        int s4 = Integer.parseInt(distanceLvl.getText());
        int s5 = Integer.parseInt(magieLvl.getText());
        int s7 = Integer.parseInt(crocheterLvl.getText());
        int s8 = Integer.parseInt(piegesLvl.getText());
        int s9 = Integer.parseInt(identificationLvl.getText());
        int s10 = Integer.parseInt(baratinLvl.getText());

        // Each warning's visibility is recomputed on every OK press, so correcting the values and
        // pressing OK again hides it.
        if (f + d + c + i != 20) {
            warningLbl.setVisible(true);
        } else {
            warningLbl.setVisible(false);
        }
        if (s1 + s2 + s3 + s4 + s5 + s7 + s8 + s9 + s10 != 30) {
            warningLblSk.setVisible(true);
        } else {
            warningLblSk.setVisible(false);
        }
        // Only the text of the skill warning changes here; its visibility is still decided by the
        // sum check above.
        if (s1 > 5 || s2 > 5 || s3 > 5 || s4 > 5 || s5 > 5 || s7 > 5 || s8 > 5 || s9 > 5 || s10 > 5) {
            warningLblSk.setText("Pas de rang supérieur a 5 !");
        }
        // Creation proceeds only when the name is non-empty, stats total 20, skills total 30 and
        // no rank exceeds 5; otherwise the method ends after showing the warnings.
        if (nomGen.compareTo("") != 0 && f + d + c + i == 20 && s1 + s2 + s3 + s4 + s5 + s7 + s8 + s9 + s10 == 30 && (s1 <= 5 && s2 <= 5 && s3 <= 5 && s4 <= 5 && s5 <= 5 && s7 <= 5 && s8 <= 5 && s9 <= 5 && s10 <= 5)) {

            //allocation
            leJeu.monde = new Monde(jeuPan);
            leJeu.monde.perso = null;
            // Stats go in the order f, d, c, i and skills in screen-row order, matching the index
            // order used by the +/- buttons.
            leJeu.monde.perso = new Personnage(leJeu.monde, urlPortrait, nomGen, f, d, c, i, s1, s2, s3, s4, s5, s7, s8, s9, s10);
            // Starting kit: a dagger, soft leather armour and a torch, each added to the
            // character's equipment vector.
            leJeu.monde.perso.getEquipementVect().add(new Arme(false, "dagger", "Une dague", "A dagger", 0, "Objet", true, "./images/weapons/tinydagger.gif"));
            leJeu.monde.perso.getEquipementVect().add(new Armure(false, "softleather", "Armure de cuir souple classique", "Soft leather armor", 0, "Objet", true, "./images/armors/leatherArmor.gif"));
            leJeu.monde.perso.getEquipementVect().add(new Outil(false, "torche", "Une torche", "A torch", 0, "Objet", true, "./images/outils/torche.gif"));
            // The permadeath choice made on this screen is copied to the character.
            leJeu.monde.perso.setPermadeath(permaDeathBol);
            // Creation time is formatted as day/month/two-digit year and hour:minute, with hh
            // being the 12-hour clock field of SimpleDateFormat; it fills both epitaph texts.
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yy hh:mm");
            Date sDate = new Date();
            String dateBirth = df.format(sDate);
            leJeu.monde.perso.setEpitaphE("   : " + dateBirth);
            leJeu.monde.perso.setEpitaph("   : " + dateBirth);
            // The world gets the host panel reference before the first terrain is loaded.
            leJeu.monde.jeuPan = jeuPan;
            // Loads the starting terrain for this character; the name is passed along with it.
            leJeu.chargementPremierTerrainPERSO(nomGen); //chargement
            // The terrain and equipment panels are created and added only on the first game; later
            // characters reuse the panels already attached.
            if (!leJeu.jeuInit) {
                jeuPan.terrainPanel = new TerrainPanel(leJeu);
                // Terrain area is 640x480 starting at x=172; the equipment panel starts at 817 =
                // 172 + 640 + 5, leaving a 5 px gap.
                jeuPan.terrainPanel.setBounds(172, 10, 640, 480);
                jeuPan.add(jeuPan.terrainPanel);
                jeuPan.equipementpanel = new EquipementPanel(leJeu);
                jeuPan.equipementpanel.setBounds(817, 10, 195, 480);
                jeuPan.add(jeuPan.equipementpanel);
            }
            // Refreshes the stats summary for the new character, then marks the game as
            // initialised so a later creation skips the panel setup.
            leJeu.monde.miseAJourResumeStatsPanel();
            leJeu.jeuInit = true;
            // The message panel size depends on whether sounds are enabled; the negated sonsBol
            // flag is passed.
            jeuPan.changeMessagePanelSize(!leJeu.sonsBol);
            // Unpausing and clearing the display flag returns the host panel to the game view on
            // the next repaint.
            leJeu.pause = false;
            jeuPan.afficheCreationPersoBol = false;
            jeuPan.repaint();
            // Save data for the new character and its grid are initialised before the gate file is
            // written under the character's save folder.
            Serialiseur.initialisationSauvegardePerso(leJeu.monde.perso, leJeu.monde.grille);
            // The gate file path is keyed by the name: a character named JACK writes
            // ./save/JACK/dg.dat.
            MapsGates dg = new MapsGates("./save/" + nomGen + "/dg.dat");
            dg.savePMG();
            // After loading, the terrain panel takes the language flag and the map panel is
            // pointed at the new world's map grid, then redrawn.
            leJeu.monde.jeuPan.terrainPanel.lang = leJeu.monde.jeuPan.lang;
            leJeu.monde.jeuPan.mapPanel.mapGrid = leJeu.monde.mapGrid;
            leJeu.monde.jeuPan.mapPanel.repaint();
            // Focus returns to the game panel so keyboard play works immediately.
            jeuPan.requestFocus();
            // One world turn runs before saveGame, so the saved game already includes that turn.
            leJeu.monde.tourMonde();
            Serialiseur.saveGame(leJeu.monde);

        }


    }
}
