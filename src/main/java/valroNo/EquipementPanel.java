/*
 * Draws the player's status side panel: health and power bars, equipped weapon and armor, lit
 * torches, a hunger warning, active effect icons with remaining durations, and noise and light
 * indicators. Every paint reads the player from leJeu.monde.perso, rebuilds the equipment flags
 * from the equipment vector, and draws into a 195 by 480 off-screen image that is then copied to
 * the target graphics. The flags jeuPan.gui, jeuPan.lang and asciiBol choose the background, text
 * color and language, and whether items appear as tiles or names. The constructor starts a thread
 * that is given this panel.
 */
package valroNo;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.JPanel;

class EquipementPanel extends JPanel {
    private String armeStr = "";
    private String armureStr = "";
    /**
     * Reassigned on each paint to the player's equipment vector.
     */
    private Vector vecteurEquipement = new Vector();
    /**
     * These five values are recomputed on every paint from the equipment vector and then drive the
     * torch, weapon and armor drawing.
     */
    boolean torcheAllumee = false;
    int nbrTorches = 0;
    int tempsHuileTorches = 0;
    boolean arme = false;
    boolean armure = false;
    /**
     * Holds the item currently examined by the paint loop and keeps the last one examined between
     * paints.
     */
    private Entite objet = new Entite();
    /**
     * Off-screen graphics for the fixed-size panel image, created in paint only while still null.
     */
    private Graphics buffer;
    private java.awt.Image image;
    private Graphics gOffScreenImage;
    private java.awt.Image imageTile;
    private java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
    private java.awt.Image imageTileStealth = toolkit.getImage(
            "./imagesGUI/sorts/3.gif"); //perso en mode furtif

    private java.awt.Image imageTileFOND = toolkit.getImage(
            "./imagesGUI/EquipParchemin.jpg");
    private java.awt.Image imageTileTORCH = toolkit.getImage(
            "./imagesGUI/special/allume.gif");
    /**
     * Weapon and armor tiles are loaded from the equipped items' tile paths during paint, and only
     * outside ASCII mode.
     */
    private java.awt.Image imageTileARME;

    private java.awt.Image imageTileARMURE;
    private java.awt.Image imageTileSILHOUETTE = toolkit.getImage(
            "./imagesGUI/sil1.gif");
    private java.awt.Image imageTileInfravision = toolkit.getImage(
            "./imagesGUI/sorts/infravision.gif");
    private java.awt.Image imageTileInvisible = toolkit.getImage(
            "./imagesGUI/sorts/1.gif");
    private java.awt.Image imageTilePasseMuraille = toolkit.getImage(
            "./imagesGUI/sorts/4.gif");
    private java.awt.Image imageTileXRay = toolkit.getImage(
            "./imagesGUI/sorts/rayonX.gif");
    private java.awt.Image imageTileFly = toolkit.getImage(
            "./imagesGUI/sorts/fly.gif");
    private java.awt.Image imageTileEmpoisonne = toolkit.getImage(
            "./imagesGUI/special/empoisonne.gif");
    private java.awt.Image imageTileConfused = toolkit.getImage(
            "./imagesGUI/special/confused.gif");
    private java.awt.Image imageTileSpeed = toolkit.getImage(
            "./imagesGUI/special/speed.gif");
    private java.awt.Image imageTileHallu = toolkit.getImage(
            "./imagesGUI/special/hallucine.gif");
    private java.awt.Image imageTileDetectLife = toolkit.getImage(
            "./imagesGUI/sorts/detectlife.gif");
    private java.awt.Image imageSON = toolkit.getImage(
            "./imagesGUI/special/SON.gif");
    private java.awt.Image imageLUMIERE = toolkit.getImage(
            "./imagesGUI/special/LUMIERE.gif");
    Enumeration e;
    private CryptRL leJeu;
    int hpBar = 0; //longueur de la barre de Points de Vie (HP)
    int ppBar = 0; //longueur de la barre de Points de magie

    public EquipementPanel(CryptRL game) {
        // The game is stored before the thread starts because paint reads all its state through
        // leJeu; with no layout manager, the panel positions its content by hand.
        leJeu = game;
        setLayout(null);
        new AnimThreadEquip(this).start();
    }

    public CryptRL getLeJeu() {
        return leJeu;
    }

    @Override
    public void update(Graphics g) {
        // The image is created on first use at the panel's size, painted into, copied to g, and
        // then its graphics context is disposed. This image field is the same one paint assigns
        // when its buffer is null.
        if (image == null) {
            image = createImage(getSize().width, getSize().height);
            gOffScreenImage = image.getGraphics();
        }

        paint(gOffScreenImage);
        g.drawImage(image, 0, 0, this);
        gOffScreenImage.dispose();
    }

    @Override
    public void paint(Graphics g) {
        this.setOpaque(false); //pour le fond transparent de cet JPanel

        super.paint(g); //efface le JPanel

        // The buffer is made once and reused. Its image is fixed at 195 by 480 whatever the panel
        // size, and every element below is placed in those coordinates.
        if (buffer == null) {
            image = createImage(195, 480);
            buffer = image.getGraphics();
        }

        // Without the GUI skin the buffer is cleared to black; with it, the parchment image
        // repaints the background.
        if (!leJeu.monde.jeuPan.gui) {
            buffer.setColor(Color.black);
            buffer.fillRect(0, 0, 195, 480);
        } else {
            buffer.drawImage(imageTileFOND, 0, 0, this);
        }

        // The silhouette appears only outside ASCII mode, behind the weapon and armor tiles.
        if (!leJeu.monde.asciiBol) {
            buffer.drawImage(imageTileSILHOUETTE, 25, 30, this);
        }

        //-------------double barre de vie et points de sorts-------------
        //barre de HP
        hpBar = (int) Math.round(
                ((double) leJeu.monde.perso.getCurrentHitPts() /
                (double) leJeu.monde.perso.getMaxHitPts()) * 180);

        // The bar length scales health to 180 pixels. For example, 30 of 40 hit points gives 0.75
        // times 180, so 135 pixels; 0 of 0 gives NaN, which rounds to 0.
        buffer.setColor(Color.red);
        buffer.fillRect(5, 5, hpBar, 5);

        //barre de paints de sorts
        ppBar = (int) Math.round(
                ((double) leJeu.monde.perso.getCurrentPower() /
                (double) leJeu.monde.perso.getMaxPower()) * 180);

        // Power uses the same 180-pixel scale, drawn 8 pixels below the health bar.
        buffer.setColor(Color.blue);
        buffer.fillRect(5, 13, ppBar, 5);

        //-----------------Equipement-------------------------------------------
        torcheAllumee = false;
        // The counters are reset before the scan because they are fields that keep their values
        // between paints; without this, removed or unlit items would still show.
        nbrTorches = 0;
        tempsHuileTorches = 0;
        arme = false;
        armure = false;

        //on renouvelle le vecteur contenant l'equipemen
        vecteurEquipement = leJeu.monde.perso.getEquipementVect();

        //sauve un appel à Enumeration si on n'a rien
        if (!vecteurEquipement.isEmpty()) {
            //--------parcours le vecteur des objets et detecte ceux equipes-------
            e = vecteurEquipement.elements();

            // Each item is checked for being lit and for being equipped. With two lit torches
            // holding 100 and 50 oil, the panel shows 2X and 150.
            while (e.hasMoreElements()) {
                try {
                    // A later matching item overwrites the name or tile of an earlier one, so if
                    // several weapons are equipped, the last one in the vector is shown.
                    objet = (Entite) e.nextElement();

                    if (objet.getAlume()) {
                        torcheAllumee = true;
                        nbrTorches++;
                        tempsHuileTorches += objet.getHuile();
                    }

                    //si on possede une arme
                    if (objet.getEquiped() &&
                            (objet.isClassId(70) || objet.isClassId(72))) {
                        // Class ids 70 and 72 count as weapons here.
                        arme = true;

                        // Graphic mode needs only the tile, while ASCII mode needs the name:
                        // English when jeuPan.lang is true, and the true name only once the item
                        // is identified.
                        if (!leJeu.monde.asciiBol) {
                            imageTileARME = toolkit.getImage(objet.getTileStr());
                        } else {
                            if (leJeu.monde.jeuPan.lang) {
                                if (objet.getIdentified()) {
                                    armeStr = objet.getTrueNameE();
                                } else {
                                    armeStr = objet.getNomE();
                                }
                            } else {
                                if (objet.getIdentified()) {
                                    armeStr = objet.getTrueName();
                                } else {
                                    armeStr = objet.getNom();
                                }
                            }
                        }
                    }

                    //si on s'est equipe d'une armure
                    if (objet.getEquiped() && objet.isClassId(71)) {
                        // Class id 71 counts as armor, and its name is chosen the same way as a
                        // weapon's.
                        armure = true;

                        if (!leJeu.monde.asciiBol) {
                            imageTileARMURE = toolkit.getImage(objet.getTileStr());
                        } else {
                            if (leJeu.monde.jeuPan.lang) {
                                if (objet.getIdentified()) {
                                    armureStr = objet.getTrueNameE();
                                } else {
                                    armureStr = objet.getNomE();
                                }
                            } else {
                                if (objet.getIdentified()) {
                                    armureStr = objet.getTrueName();
                                } else {
                                    armureStr = objet.getNom();
                                }
                            }
                        }
                    }
                } catch (NoSuchElementException exc) {
                }
            }
        }

        // The torch count is drawn above the icon and the summed oil below it.
        if (torcheAllumee) {
            buffer.drawImage(imageTileTORCH, 170, 40, this);
            buffer.setColor(Color.green);
            buffer.drawString((new Integer(nbrTorches)).toString() + "X", 167,
                37);
            buffer.drawString((new Integer(tempsHuileTorches)).toString(), 160,
                75);
        }

        // The armor tile is scaled to 75 by 100 pixels; the weapon is drawn at its own size.
        if (!leJeu.monde.asciiBol) {
            if (arme) {
                buffer.drawImage(imageTileARME, 10, 145, this);
            }

            if (armure) {
                buffer.drawImage(imageTileARMURE, 62, 75, 75, 100, this);
            }
        } else {
            // Text is black on the parchment and green on the black background.
            if (leJeu.monde.jeuPan.gui) {
                buffer.setColor(Color.black);
            } else {
                buffer.setColor(Color.green);
            }

            // Both languages draw the same three labels at the same positions; only the words and
            // the order of the calls differ.
            if (leJeu.monde.jeuPan.lang) {
                buffer.drawString("EQUIPED ITEMS", 10, 45);
                buffer.drawString("WEAPON", 10, 125);
                buffer.drawString("ARMOR", 10, 70);
            } else {
                buffer.drawString("OBJETS EQUIPES", 10, 45);
                buffer.drawString("ARMURE", 10, 70);
                buffer.drawString("ARME", 10, 125);
            }

            // Names go under their labels, the armor's at y 95 and the weapon's at y 150.
            if (arme) {
                buffer.drawString(armeStr, 10, 150);
            }

            if (armure) {
                buffer.drawString(armureStr, 10, 95);
            }
        }

        //si on a faim
        if (leJeu.monde.perso.getFaim() >= 1000) {
            // Hunger of 1000 or more triggers the red warning.
            buffer.setColor(Color.red);

            if (leJeu.monde.jeuPan.lang) {
                buffer.drawString("STARVING !", 5, 320);
            } else {
                buffer.drawString("FAIM !", 5, 320);
            }
        }

        //--------------------------icones d'etats--------------------------------------------------
        if (leJeu.monde.jeuPan.gui) {
            // This color is chosen once for all the effect counters below, since drawing the icons
            // does not change it.
            buffer.setColor(Color.black);
        } else {
            buffer.setColor(Color.green);
        }

        //vision nocturne
        if (leJeu.monde.perso.getNightvision()) {
            // The top row of effects sits at y 340 with each remaining duration at y 375, in
            // columns 35 pixels apart starting at x 10.
            buffer.drawImage(imageTileInfravision, 10, 340, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getDureeEffetNightVision())).toString(), 10,
                375);
        }

        if (leJeu.monde.perso.getInvisible()) {
            buffer.drawImage(imageTileInvisible, 45, 340, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getdureeEffetInvisibility())).toString(),
                45, 375);
        }

        if (leJeu.monde.perso.getPasseMuraille()) {
            buffer.drawImage(imageTilePasseMuraille, 80, 340, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getdureeEffetPasseMuraille())).toString(),
                80, 375);
        }

        if (leJeu.monde.perso.getRayonX()) {
            buffer.drawImage(imageTileXRay, 115, 340, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getDureeEffetRayonX())).toString(), 115,
                375);
        }

        if (leJeu.monde.perso.getVolant()) {
            buffer.drawImage(imageTileFly, 150, 340, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getDureeEffetVolant())).toString(), 150,
                375);
        }

        // Detect life occupies a lower slot at y 420 with its counter at 455. Poison, confusion,
        // speed and hallucination form a middle row at y 380 with counters at 435.
        if (leJeu.monde.perso.getDetectLife()) {
            buffer.drawImage(imageTileDetectLife, 10, 420, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getdureeEffetDetectLife())).toString(), 10,
                455);
        }

        if (leJeu.monde.perso.getPoisonned()) {
            buffer.drawImage(imageTileEmpoisonne, 10, 380, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getDureeEffetPoisonned())).toString(), 10,
                435);
        }

        if (leJeu.monde.perso.getConfused()) {
            buffer.drawImage(imageTileConfused, 45, 380, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getDureeEffetConfused())).toString(), 45,
                435);
        }

        // Speed is shown whenever rapidity is above 1, not from a separate flag.
        if (leJeu.monde.perso.getRapidite() > 1) {
            buffer.drawImage(imageTileSpeed, 80, 380, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getDureeEffetSpeed())).toString(), 80,
                435);
        }

        if (leJeu.monde.perso.getHallu()) {
            buffer.drawImage(imageTileHallu, 115, 380, this);
            buffer.drawString((new Integer(
                    leJeu.monde.perso.getDureeEffetHallu())).toString(), 115,
                435);
        }

        if (leJeu.monde.perso.getStealthmode()) {
            // Stealth shows only its icon, with no duration.
            buffer.drawImage(imageTileStealth, 150, 380, this);
        }

        //-----------affichage du volume de bruit-------------
        if (leJeu.monde.perso.getVolumeBruitFait() < -15) {
            // The noise square is black below -15, gray from -15 up to just under -10, and white
            // from -10 up; for example, -12 gives gray.
            buffer.setColor(Color.black);
        } else {
            if ((leJeu.monde.perso.getVolumeBruitFait() >= -15) &&
                    (leJeu.monde.perso.getVolumeBruitFait() < -10)) {
                buffer.setColor(Color.gray);
            } else {
                buffer.setColor(Color.white);
            }
        }

        // The square is filled first so the sound icon is drawn over the chosen color.
        buffer.fillRect(5, 455, 20, 20);
        buffer.drawImage(imageSON, 5, 455, 20, 20, this);

        //-----------affichage de l'eclairement donne par le perso dans sa case-------------
        //si on est dans une case illuminee
        if ((leJeu.monde.shadowGrid[leJeu.monde.perso.getCooX()][leJeu.monde.perso.getCooY()] ==
                0) &&
                (leJeu.monde.eclairageGrid[leJeu.monde.perso.getCooX()][leJeu.monde.perso.getCooY()] <=
                1)) {
            // White means the player's cell has a shadow value of 0 and lighting of at most 1;
            // both grids are indexed by x then y.
            buffer.setColor(Color.white);
        } else {
            buffer.setColor(Color.black);
        }

        buffer.fillRect(40, 455, 20, 20);
        buffer.drawImage(imageLUMIERE, 40, 455, 20, 20, this);

        // Copies the finished buffer to the given graphics in one step.
        g.drawImage(image, 0, 0, this);
    }
}
