package valroNo;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

/**
 * Fond parchemin (apparence gui de PanneauJeu), dessine a la taille du panneau. A ajouter en
 * dernier avec les bounds (0,0,l,h) pour qu'il reste sous les autres composants.
 */
class ParcheminFond extends JPanel
{
/**
 * The Toolkit loads the image in the background. Passing this as the observer repaints the panel
 * when it arrives.
 */
private Image imageFond=Toolkit.getDefaultToolkit().getImage("./imagesGUI/EquipParchemin.jpg");

public ParcheminFond()
{
 setLayout(null);
}

public void paintComponent(Graphics g)
{
 // The super call clears the previous frame before the image is stretched over it.
 super.paintComponent(g);
 // image absente : rien n'est dessine
 g.drawImage(imageFond,0,0,getWidth(),getHeight(),this);
}
}
