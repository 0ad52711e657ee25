/*
 * Renders a list of game entities into a read-only text pane with a black background. Entities are
 * grouped under section headings, each gets a keyboard letter, and each is coloured by its state.
 * A caller passes the entity vector and its context through miseAJour, which clears the pane,
 * reorders the vector with a Classeur by class id and rank, then lets enumList walk the result,
 * writing one heading or entry line at a time through remplissageImage_et_Message. The shortcut
 * counter, the current colour and the stored arguments are shared fields, so updateMiseAJour can
 * redraw with the last arguments. keySel must be supplied through miseAJourKeySel before any entry
 * is drawn, and mouse activity on the pane hands focus back to the game panel.
 */
package valroNo;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class SelecteurPanel extends JPanel implements MouseListener
{
    /**
     * Source of the multi-selection checked for each drawn entry; enumList dereferences it, so it
     * must be set before a non-empty list is drawn.
     */
    KeyEcouteurSelect           keySel;

    /**
     * True selects the English labels and headings, false the French ones; entity names instead
     * follow monde.jeuPan.lang in retourVraiNom and retourNom.
     */
    boolean                     lang              = false;

    /**
     * Entity the list is shown for; when its species is "marchand", each entry gets a buy, sell or
     * identify price and affordability colouring.
     */
    Entite                      outil;
    /**
     * Integer class ids that entries must match; null disables filtering, while an empty list
     * hides every entry.
     */
    ArrayList                   listFiltres;
    /**
     * Extra condition for filtered entries; when it is non-null, only "useAsWeaponOrArmor" can let
     * a matching entry through.
     */
    String                      capaciteFiltre    = "";
    Monde                       monde;

    /**
     * Next shortcut position, 1 meaning "a"; reset to 1 on every miseAJour and advanced once per
     * drawn entry, never per heading.
     */
    private int                 compteurRaccour   = 1;

    JTextPane                   liste             = new JTextPane();
    /**
     * Backing document of the pane; all text is appended at its end and wiped by vider.
     */
    DefaultStyledDocument       doc               = new DefaultStyledDocument();
    Style                       def               = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
    /**
     * Shared style whose icon is replaced before each image is inserted.
     */
    Style                       sImage;

    private JScrollPane         scroll;

    /**
     * Entities currently listed, replaced by the sorted vector after each miseAJour.
     */
    Vector                      vecteur           = new Vector();
    Classeur                    classeur          = new Classeur();
    PanneauJeu                  panJeu;
    public SelecteurPanel(PanneauJeu panJeu)
    {
        // Null layout, so the scroll pane's bounds below fix its position and size.
        setLayout(null);
        this.panJeu = panJeu;
        setBackground(new Color(192, 211, 192));

        liste.setDocument(doc);
        StyleConstants.setFontFamily(def, "SansSerif");

        // Every colour style derives from this one, and through it from the default style, so they
        // all inherit SansSerif; their names are the couleur strings passed to
        // remplissageImage_et_Message.
        final Style regular = liste.addStyle("regular", def);

        Style s = liste.addStyle("red", regular);
        StyleConstants.setForeground(s, Color.RED);

        s = liste.addStyle("green", regular);
        StyleConstants.setForeground(s, Color.GREEN);

        s = liste.addStyle("blue", regular);
        StyleConstants.setForeground(s, new Color(0, 191, 255));

        s = liste.addStyle("white", regular);
        StyleConstants.setForeground(s, Color.WHITE);

        s = liste.addStyle("yellow", regular);
        StyleConstants.setForeground(s, Color.YELLOW);

        s = liste.addStyle("violet", regular);
        StyleConstants.setForeground(s, new Color(218, 112, 214));

        // Built with no parent, so it carries only the icon attribute set on each insertion.
        sImage = liste.addStyle("image", null);

        scroll = new JScrollPane(liste);
        scroll.setBounds(5, 5, 485, 440);
        add(scroll);

        // The list is display-only; read-only text also keeps clicks from editing the document.
        liste.setEditable(false);
        liste.setBackground(Color.black);
        liste.setForeground(Color.green);

        // Each listener method requests focus for panJeu, so keyboard input keeps going to the
        // game panel while the pointer is over the list.
        liste.addMouseListener(this);

    }

    // Mouse events: give the focus back to the game panel
    public void mouseEntered(final MouseEvent e)
    {
        panJeu.requestFocus();
    }

    public void mouseExited(final MouseEvent e)
    {
        panJeu.requestFocus();
    }

    public void mouseClicked(final MouseEvent e)
    {
        panJeu.requestFocus();
    }

    public void mousePressed(final MouseEvent e)
    {
        panJeu.requestFocus();
    }

    public void mouseReleased(final MouseEvent e)
    {
        panJeu.requestFocus();
    }

    /**
     * Redraws from the fields stored by the previous miseAJour, feeding back the vector that call
     * already sorted.
     */
    public void updateMiseAJour()
    {
        miseAJour(vecteur, monde, outil, listFiltres, capaciteFiltre, lang);
    }

    public void miseAJourKeySel(final KeyEcouteurSelect keySel)
    {
        this.keySel = keySel;
    }

    /**
     * Clearing comes first so the new list never appends to the old text, and the counter reset
     * makes the first entry "a- " again.
     */
    public void miseAJour(final Vector vect, final Monde monde, final Entite outil, final ArrayList listFiltres, final String capaciteFiltre, final boolean lang)
    {
        vider();
        vecteur = vect;
        compteurRaccour = 1;
        this.monde = monde;
        this.outil = outil;
        this.listFiltres = listFiltres;
        this.capaciteFiltre = capaciteFiltre;
        this.lang = lang;
        // The Classeur is reused across calls, so it is cleaned before new ranks are assigned.
        classeur.nettoyage();
        // Ranks 1 to 6 follow the heading order in enumList: class 70 under weapons, 71 armours,
        // the edible ids, 40 writs, 50 magical writs and 72 tools; class 0 gets rank 7.
        classeur.tri(70, 1, vecteur);
        classeur.tri(71, 2, vecteur);
        // Every edible class id shares rank 3, so all food is ranked as one block between armours
        // and writs.
        final ArrayList arl = new Entite().getListIdComestible();
        for (int ar = 0; ar < arl.size(); ar++)
        {
            final int ari = (Integer) arl.get(ar);
            classeur.tri(ari, 3, vecteur);
        }
        classeur.tri(40, 4, vecteur);
        classeur.tri(50, 5, vecteur);
        classeur.tri(72, 6, vecteur);
        classeur.tri(0, 7, vecteur);
        classeur.testTri();
        // The list drawn is the one Classeur returns, not the vector passed in.
        vecteur = classeur.retourVectTrie();
        enumList();
    }

    /**
     * Colour of the entry being built; reset to green for each entity before its state flags are
     * applied.
     */
    String couleurListe = "green";

    public void enumList()
    {
        // Heading level already written: 0 none, 1 weapons through 6 tools, 7 others. Each heading
        // fires only while the level is below its own, so it appears at most once; an
        // earlier-group entity that comes after a later heading gets no heading of its own.
        Short sepNb = 0;
        if (vecteur.isEmpty() == false)
        {
            final Enumeration e = vecteur.elements();
            while (e.hasMoreElements())
            {
                try
                {
                    final Entite objet = (Entite) e.nextElement();
                    couleurListe = "green";
                    // Filtering applies only when a filter list is set; rejected entities write
                    // nothing and consume no shortcut letter.
                    if (listFiltres == null || enuEquipFiltre(objet) == true)
                    {
                        if (objet.isClassId(70) && sepNb == 0)
                        {
                            if (lang)
                                remplissageImage_et_Message(null, "### Weapons ###", "white");
                            else
                                remplissageImage_et_Message(null, "### Armes ###", "white");
                            sepNb = 1;
                        }
                        // From armours on, each heading is preceded by a blank spacer line, even
                        // when no earlier group was shown.
                        if (objet.isClassId(71) && (sepNb == 0 || sepNb == 1))
                        {
                            remplissageImage_et_Message(null, " ", "white");
                            if (lang)
                                remplissageImage_et_Message(null, "### Armors ###", "white");
                            else
                                remplissageImage_et_Message(null, "### Armures ###", "white");
                            sepNb = 2;
                        }
                        if (objet.isComestibleId() && (sepNb == 0 || sepNb == 1 || sepNb == 2))
                        {
                            remplissageImage_et_Message(null, " ", "white");
                            remplissageImage_et_Message(null, "### Comestibles ###", "white");
                            sepNb = 3;
                        }
                        if (objet.isClassId(40) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3))
                        {
                            remplissageImage_et_Message(null, " ", "white");
                            if (lang)
                                remplissageImage_et_Message(null, "### Writs ###", "white");
                            else
                                remplissageImage_et_Message(null, "### Ecrits ###", "white");
                            sepNb = 4;
                        }
                        if (objet.isClassId(50) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3 || sepNb == 4))
                        {
                            remplissageImage_et_Message(null, " ", "white");
                            if (lang)
                                remplissageImage_et_Message(null, "### Magical Writs ###", "white");
                            else
                                remplissageImage_et_Message(null, "### Ecrits Magiques ###", "white");
                            sepNb = 5;
                        }
                        if (objet.isClassId(72) && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3 || sepNb == 4 || sepNb == 5))
                        {
                            remplissageImage_et_Message(null, " ", "white");
                            if (lang)
                                remplissageImage_et_Message(null, "### Tools ###", "white");
                            else
                                remplissageImage_et_Message(null, "### Outils ###", "white");
                            sepNb = 6;
                        }
                        // Anything outside the six groups and class 60 opens the others section;
                        // class 60 entities are kept out of it and instead get a blank line before
                        // each one.
                        if (objet.isClassId(72) == false && objet.isClassId(50) == false && objet.isClassId(40) == false && objet.isComestibleId() == false && objet.isClassId(71) == false && objet.isClassId(70) == false && objet.isClassId(60) == false && (sepNb == 0 || sepNb == 1 || sepNb == 2 || sepNb == 3 || sepNb == 4 || sepNb == 5 || sepNb == 6))
                        {
                            remplissageImage_et_Message(null, " ", "white");
                            if (lang)
                                remplissageImage_et_Message(null, "### Others ###", "white");
                            else
                                remplissageImage_et_Message(null, "### Autres ###", "white");
                            sepNb = 7;
                        }

                        if (objet.isClassId(60))
                        {
                            remplissageImage_et_Message(null, " ", "white");
                        }
                        String casseStr = "";
                        // Colour checks run in order and the last true one wins: broken red, lit
                        // yellow, equipped blue, cursed and identified violet. For example, an
                        // equipped lit item ends up blue.
                        if (objet.getCasse() && objet.isCreatureId() == false)
                        {
                            if (lang)
                                casseStr = " / BROKEN";
                            else
                                casseStr = " / CASSE";
                            couleurListe = "red";
                        }
                        if (objet.getAlume())
                        {
                            couleurListe = "yellow";
                        }
                        if (objet.getEquiped())
                        {
                            couleurListe = "blue";
                        }
                        if (objet.getCursed() && objet.getIdentified())
                        {
                            couleurListe = "violet";
                        }
                        String valueStr = "";
                        String poStr = "";
                        String valueInt = "";
                        // Merchant mode overrides the state colour with green, then red when the
                        // price cannot be paid: for buy or identify_trade above the player's gold,
                        // for sell above the merchant's gold. Buying at 120 with 100 gold shows
                        // red.
                        if (outil != null && outil.getEspece().compareTo("marchand") == 0)
                        {
                            couleurListe = "green";
                            if (lang)
                            {
                                valueStr = " / COST: ";
                                poStr = " gp";
                            }
                            else
                            {
                                valueStr = " / COUT: ";
                                poStr = " po";
                            }
                            // The player's current order picks which Commerce price is shown.
                            if (monde.perso.getOrdreString().compareTo("buy") == 0)
                                valueInt = new Integer(Commerce.getValueAchat(monde.perso, objet)).toString();
                            else if (monde.perso.getOrdreString().compareTo("sell") == 0)
                                valueInt = new Integer(Commerce.getValueVente(monde.perso, objet)).toString();
                            else if (monde.perso.getOrdreString().compareTo("identify_trade") == 0)
                                valueInt = new Integer(Commerce.getValueIdentify(monde.perso, objet)).toString();

                            if (Integer.parseInt(valueInt) > monde.perso.getOr() && (monde.perso.getOrdreString().compareTo("buy") == 0 || monde.perso.getOrdreString().compareTo("identify_trade") == 0))
                                couleurListe = "red";
                            if (Integer.parseInt(valueInt) > Commerce.getOrMarchand(outil) && monde.perso.getOrdreString().compareTo("sell") == 0)
                                couleurListe = "red";

                        }

                        String radiusStr = "";
                        String powStr = "";

                        // Trap radius and power appear only once the entity is identified and the
                        // value is positive.
                        if (objet.getRayonPiege() > 0 && objet.getIdentified())
                        {
                            if (lang)
                                radiusStr = " /radius: " + new Integer(objet.getRayonPiege()).toString();
                            else
                                radiusStr = " /rayon: " + new Integer(objet.getRayonPiege()).toString();
                        }
                        if (objet.getPuissancePiege() > 0 && objet.getIdentified())
                        {
                            if (lang)
                                powStr = " /power: " + new Integer(objet.getPuissancePiege()).toString();
                            else
                                powStr = " /puissance: " + new Integer(objet.getPuissancePiege()).toString();
                        }

                        String resStr = "";
                        String strStr = "";

                        // Material resistance and structure are skipped for classes 60 and 73 and
                        // for creatures; weight is skipped only for 60 and 73.
                        if (objet.isClassId(60) == false && objet.isClassId(73) == false && objet.isCreatureId() == false)
                        {
                            resStr = " / Res:" + objet.getResistanceMat();
                            if (lang)
                                strStr = " / Hits:" + objet.getStructureMat();
                            else
                                strStr = " / Struct:" + objet.getStructureMat();

                        }
                        String wtStr = "";
                        if (objet.isClassId(60) == false && objet.isClassId(73) == false)
                            if (lang)
                                wtStr = " / Wt:" + objet.getPoids();
                            else
                                wtStr = " / Pds:" + objet.getPoids();

                        String lvlStr = "";
                        // Level is shown only for class 60 entities.
                        if (objet.isClassId(60))
                            if (lang)
                                lvlStr = " / Lvl:" + objet.getNiveau();
                            else
                                lvlStr = " / Niveau:" + objet.getNiveau();

                        String oilStr = "";
                        // Fuel shows for oil flasks and for anything able to give light.
                        if (objet.getModele().compareTo("oilflask") == 0 || objet.getPeutEclairer())
                            if (lang)
                                oilStr = " / Fuel:" + objet.getHuile();
                            else
                                oilStr = " / Combustible:" + objet.getHuile();

                        String equipStr = "";
                        if (objet.getEquiped())
                            equipStr = " (EQUIP) ";
                        String lightStr = "";
                        if (objet.getAlume())
                            if (lang)
                                lightStr = " (Lit) ";
                            else
                                lightStr = " (Allumé) ";
                        String armOarm = "";
                        if (objet.getUseAsWeapon())
                            if (lang)
                                armOarm = " (usable as a weapon)";
                            else
                                armOarm = " (utilisable comme une arme)";
                        // Checked after the weapon flag, so an entity usable both ways is labelled
                        // as armour only.
                        if (objet.getUseAsArmor())
                            if (lang)
                                armOarm = " (Armor)";
                            else
                                armOarm = " (Armure)";
                        String selStr = "";
                        // A " + " marks entries already in the multi-selection.
                        if (keySel.getSelectionMulti().contains(objet))
                            selStr = " + ";
                        String goldStr = "";
                        if (objet.isClassId(73))
                        {
                            goldStr = " / # :" + objet.getQuantiteOr();
                        }

                        // While the player hallucinates, each entry is replaced by a fixed image
                        // and an Autres line in green, with no shortcut letter consumed, so real
                        // names stay hidden.
                        if (monde.perso.getHallu() == false)
                        {
                            // The true name needs both identification and a non-empty true name;
                            // otherwise the ordinary name is used.
                            if ((objet.getIdentified() && objet.getTrueName().compareTo("") != 0))
                            {
                                // The shortcut is assigned as the line is written, so letters
                                // follow display order exactly.
                                remplissageImage_et_Message(objet.getTileStr(), assignShortcut() + selStr + " " + retourVraiNom(objet) + valueStr + valueInt + poStr + equipStr + lightStr + casseStr + wtStr + resStr + strStr + lvlStr + oilStr + armOarm + goldStr + radiusStr + powStr, couleurListe);
                            }
                            else
                            {
                                remplissageImage_et_Message(objet.getTileStr(), assignShortcut() + selStr + " " + retourNom(objet) + valueStr + valueInt + poStr + equipStr + lightStr + casseStr + wtStr + resStr + strStr + lvlStr + oilStr + armOarm + goldStr + radiusStr + powStr, couleurListe);
                            }
                        }
                        else
                        {
                            remplissageImage_et_Message("./images/creatures/faerie/lutin.gif", "### Autres ###", "green");

                        }

                    }
                }
                catch (NoSuchElementException exc)
                {
                }
            }
        }
    }

    /**
     * Language here comes from the game panel through monde, not from the lang field.
     */
    public String retourVraiNom(final Entite o)
    {
        if (monde.jeuPan.lang)
            return o.getTrueNameE();
        else
            return o.getTrueName();
    }

    public String retourNom(final Entite o)
    {
        if (monde.jeuPan.lang)
            return o.getNomE();
        else
            return o.getNom();
    }

    /**
     * True when the entity's class matches any listed id and the capability rule passes. With ids
     * {70, 71} and "useAsWeaponOrArmor", a class 71 entity usable as armour passes; with any other
     * non-null capability string, nothing passes.
     */
    public boolean enuEquipFiltre(final Entite obj)
    {
        boolean reponse = false;
        if (listFiltres != null)
        {
            for (int i = 0; i < listFiltres.size(); i++)
            {
                final int fil = (Integer) listFiltres.get(i);
                if (obj.isClassId(fil))
                    if (capaciteFiltre != null)
                    {
                        if (capaciteFiltre.compareTo("useAsWeaponOrArmor") == 0 && (obj.getUseAsWeapon() || obj.getUseAsArmor()))
                            reponse = true;
                    }
                    else
                        reponse = true;
            }
        }
        return reponse;
    }

    /**
     * Maps positions 1 to 26 to "a- " through "z- " and 27 to 52 to "A- " through "Z- "; past 52
     * the prefix is empty. The counter advances on every call, so the third entry gets "c- ".
     */
    public String assignShortcut()
    {
        String rac = "";
        if (compteurRaccour == 1)
            rac = "a- ";
        if (compteurRaccour == 2)
            rac = "b- ";
        if (compteurRaccour == 3)
            rac = "c- ";
        if (compteurRaccour == 4)
            rac = "d- ";
        if (compteurRaccour == 5)
            rac = "e- ";
        if (compteurRaccour == 6)
            rac = "f- ";
        if (compteurRaccour == 7)
            rac = "g- ";
        if (compteurRaccour == 8)
            rac = "h- ";
        if (compteurRaccour == 9)
            rac = "i- ";
        if (compteurRaccour == 10)
            rac = "j- ";
        if (compteurRaccour == 11)
            rac = "k- ";
        if (compteurRaccour == 12)
            rac = "l- ";
        if (compteurRaccour == 13)
            rac = "m- ";
        if (compteurRaccour == 14)
            rac = "n- ";
        if (compteurRaccour == 15)
            rac = "o- ";
        if (compteurRaccour == 16)
            rac = "p- ";
        if (compteurRaccour == 17)
            rac = "q- ";
        if (compteurRaccour == 18)
            rac = "r- ";
        if (compteurRaccour == 19)
            rac = "s- ";
        if (compteurRaccour == 20)
            rac = "t- ";
        if (compteurRaccour == 21)
            rac = "u- ";
        if (compteurRaccour == 22)
            rac = "v- ";
        if (compteurRaccour == 23)
            rac = "w- ";
        if (compteurRaccour == 24)
            rac = "x- ";
        if (compteurRaccour == 25)
            rac = "y- ";
        if (compteurRaccour == 26)
            rac = "z- ";
        if (compteurRaccour == 27)
            rac = "A- ";
        if (compteurRaccour == 28)
            rac = "B- ";
        if (compteurRaccour == 29)
            rac = "C- ";
        if (compteurRaccour == 30)
            rac = "D- ";
        if (compteurRaccour == 31)
            rac = "E- ";
        if (compteurRaccour == 32)
            rac = "F- ";
        if (compteurRaccour == 33)
            rac = "G- ";
        if (compteurRaccour == 34)
            rac = "H- ";
        if (compteurRaccour == 35)
            rac = "I- ";
        if (compteurRaccour == 36)
            rac = "J- ";
        if (compteurRaccour == 37)
            rac = "K- ";
        if (compteurRaccour == 38)
            rac = "L- ";
        if (compteurRaccour == 39)
            rac = "M- ";
        if (compteurRaccour == 40)
            rac = "N- ";
        if (compteurRaccour == 41)
            rac = "O- ";
        if (compteurRaccour == 42)
            rac = "P- ";
        if (compteurRaccour == 43)
            rac = "Q- ";
        if (compteurRaccour == 44)
            rac = "R- ";
        if (compteurRaccour == 45)
            rac = "S- ";
        if (compteurRaccour == 46)
            rac = "T- ";
        if (compteurRaccour == 47)
            rac = "U- ";
        if (compteurRaccour == 48)
            rac = "V- ";
        if (compteurRaccour == 49)
            rac = "W- ";
        if (compteurRaccour == 50)
            rac = "X- ";
        if (compteurRaccour == 51)
            rac = "Y- ";
        if (compteurRaccour == 52)
            rac = "Z- ";
        compteurRaccour++;
        return rac;
    }

    /**
     * Appends one line, optionally led by an icon, at the end of the document in the named style.
     * The placeholder text carries the icon attribute, so the text pane paints the image in its
     * place. A null imStr writes plain text, which is how headings and spacer lines are produced.
     */
    public void remplissageImage_et_Message(final String imStr, final String mess, final String couleur)
    {
        try
        {
            if (imStr != null)
            {
                StyleConstants.setIcon(sImage, new ImageIcon(imStr));
                doc.insertString(doc.getLength(), "tagadapouet", sImage);
            }
            doc.insertString(doc.getLength(), mess + "\n", liste.getStyle(couleur));
        }
        catch (final BadLocationException ble)
        {
        }
    }

    /**
     * Resets the entry colour and removes every character, leaving an empty document for the next
     * draw.
     */
    public void vider()
    {
        couleurListe = "green";
        try
        {
            // Removing from 0 to the current length stays within the document, so the ignored
            // exception is not expected here.
            doc.remove(0, doc.getLength());
        }
        catch (final BadLocationException ble)
        {
        }
    }

}
