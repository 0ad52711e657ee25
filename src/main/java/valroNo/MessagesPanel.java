package valroNo;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

/**
 * Journal des messages du jeu : liste noire en lecture seule, une ligne par message, coloree par
 * nom de style. Chaque message arrive deux fois (true = anglais, false = francais) et seule la
 * version dans la langue courante (jeuPan.lang) est affichee.
 * Passer la souris sur le journal l'agrandit (jeuPan.resizeMessagePanel).
 */
class MessagesPanel extends JPanel implements MouseListener
{
    PanneauJeu                  jeuPan;

    JTextPane                   messagesList      = new JTextPane();
    DefaultStyledDocument       doc               = new DefaultStyledDocument();
    Style                       def               = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
    Style                       sImage;

    private JScrollPane         scroll;

    /**
     * Construit dans un initialiseur de champ de PanneauJeu : leJeu, lang et les polices de jeuPan
     * n'y sont pas encore prets, on ne garde donc que la reference.
     */
    public MessagesPanel(PanneauJeu jeuPan)
    {
        this.jeuPan = jeuPan;
        setLayout(null);
        setBackground(Color.black);

        messagesList.setDocument(doc);
        StyleConstants.setFontFamily(def, "SansSerif");

        sImage = stylesCouleurs(messagesList, def);

        // Les bounds sont posees par PanneauJeu.changeMessagePanelSize, appele avant add(messagesPanel)
        scroll = new JScrollPane(messagesList);
        add(scroll);

        messagesList.setEditable(false);
        messagesList.setBackground(Color.black);
        messagesList.setForeground(Color.green);

        // survol = agrandissement, et le focus revient toujours au panneau de jeu
        messagesList.addMouseListener(this);
    }

    /**
     * Styles appeles par leur nom (couleur des messages), comme dans SelecteurPanel : red, green,
     * blue, white, yellow, violet sur la base regular. Rend le style des icones, dont l'image est
     * remplacee avant chaque insertion.
     */
    static Style stylesCouleurs(JTextPane liste, Style def)
    {
        // The colour styles derive from "regular", which derives from def, so they all get the
        // SansSerif family set on def.
        final Style regular = liste.addStyle("regular", def);
        String[] noms = {"red", "green", "blue", "white", "yellow", "violet"};
        // This array is parallel to noms: each name takes the colour at the same index, so both
        // must grow together.
        Color[] couleurs = {Color.RED, Color.GREEN, new Color(0, 191, 255), Color.WHITE, Color.YELLOW, new Color(218, 112, 214)};
        for (int i = 0; i < noms.length; i++)
        {
            StyleConstants.setForeground(liste.addStyle(noms[i], regular), couleurs[i]);
        }
        // The image style has no parent, so icon carriers get none of the colour or font
        // attributes.
        return liste.addStyle("image", null);
    }

    public JScrollPane getScroll()
    {
        return scroll;
    }

    // Souris : agrandir/reduire le journal puis rendre le focus au panneau de jeu
    public void mouseEntered(final MouseEvent e)
    {
        // true enlarges the journal and false shrinks it back.
        jeuPan.resizeMessagePanel(true);
        jeuPan.requestFocus();
    }

    public void mouseExited(final MouseEvent e)
    {
        jeuPan.resizeMessagePanel(false);
        jeuPan.requestFocus();
    }

    public void mouseClicked(final MouseEvent e)
    {
        jeuPan.requestFocus();
    }

    public void mousePressed(final MouseEvent e)
    {
        jeuPan.requestFocus();
    }

    public void mouseReleased(final MouseEvent e)
    {
        jeuPan.requestFocus();
    }

    /**
     * Ajoute une ligne si sa langue (true = anglais) est celle du jeu. Un nom de couleur inconnu
     * donne un style null : la ligne est alors inseree sans attributs.
     */
    public void remplissageMessages(String mess, boolean english, String couleur)
    {
        // A line in the other language is dropped without a trace. Callers send both versions, so
        // exactly one is shown.
        if (english != jeuPan.lang) return;
        try
        {
            doc.insertString(doc.getLength(), mess + "\n", messagesList.getStyle(couleur));
            // Every appended message moves the view to the bottom.
            finDuJournal();
        }
        catch (final BadLocationException ble)
        {
        }
    }

    /**
     * Insere une image (sans langue, donc toujours affichee) a la position pos du document, suivie
     * d'un retour a la ligne. pos=0 la place en tete du journal.
     */
    public void remplissageImage(String imStr, int pos)
    {
        // Clamping keeps pos within 0..length. A negative pos inserts at the head and a too-large
        // pos appends, instead of throwing.
        if (pos < 0) pos = 0;
        if (pos > doc.getLength()) pos = doc.getLength();
        try
        {
            StyleConstants.setIcon(sImage, new ImageIcon(imStr));
            // le texte ne sert que de support a l'icone
            doc.insertString(pos, " ", sImage);
            // The newline goes right after the one-character carrier. finDuJournal is not called,
            // so the view does not follow an image.
            doc.insertString(pos + 1, "\n", messagesList.getStyle("regular"));
        }
        catch (final BadLocationException ble)
        {
        }
    }

    /**
     * Une ligne precedee d'une image, filtree par la langue comme remplissageMessages (l'appelant
     * envoie la paire en anglais et en francais). Un imStr null n'ajoute que le texte.
     */
    public void remplissageImage_et_Message(String imStr, String mess, boolean english, String couleur)
    {
        // The language check comes first, so the image of a dropped line is not inserted either.
        if (english != jeuPan.lang) return;
        try
        {
            if (imStr != null)
            {
                StyleConstants.setIcon(sImage, new ImageIcon(imStr));
                doc.insertString(doc.getLength(), " ", sImage);
            }
            doc.insertString(doc.getLength(), mess + "\n", messagesList.getStyle(couleur));
            finDuJournal();
        }
        catch (final BadLocationException ble)
        {
        }
    }

    // positionnement au bas du scrollbar au dernier message
    private void finDuJournal()
    {
        // A caret at the end of the document makes the pane scroll to the last line.
        messagesList.setCaretPosition(doc.getLength());
    }
}
