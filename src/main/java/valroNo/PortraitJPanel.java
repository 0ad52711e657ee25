package valroNo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Affiche une image (portrait du personnage, tuile d'une entite dans l'editeur) a la taille du
 * panneau. Un chemin vide ou une image absente n'affiche rien.
 */
class PortraitJPanel extends JPanel
{
private Image portrait;

public PortraitJPanel()
{
 setBackground(Color.black);
}

/**
 * A null or empty path clears the image. Otherwise the file is loaded at once, and a missing file
 * leaves an image that draws nothing.
 */
public void updatePortrait(String url)
{
 // Les tuiles des entites valent "" par defaut
 if(url==null || url.equals("")) portrait=null;
 else portrait=new ImageIcon(url).getImage();
 // Repaint so the new portrait or the cleared panel shows now.
 repaint();
}

public void paintComponent(Graphics g)
{
 super.paintComponent(g);
 // une image non chargee ne dessine rien
 if(portrait!=null) g.drawImage(portrait,0,0,getWidth(),getHeight(),this);
}
}
