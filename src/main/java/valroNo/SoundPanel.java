package valroNo;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Ligne de texte qui remplace les sons quand ils sont coupes : Monde y ecrit a chaque tour le son
 * le plus fort entendu (direction, distance, volume). Visible selon changeMessagePanelSize.
 */
class SoundPanel extends JPanel
{
PanneauJeu jeuPan;
JLabel sndLbl = new JLabel(" Sound : ");
/**
 * Construit dans un initialiseur de champ de PanneauJeu : les polices de jeuPan ne sont pas
 * encore pretes, elles sont prises au premier setSndTxt.
 */
public SoundPanel(PanneauJeu gamePan)
{
 jeuPan=gamePan;
 this.setLayout(null);
 this.setBackground(Color.black);
 sndLbl.setForeground(Color.green);
 // Fixed bounds, 640 by 23, under the null layout. Longer text is clipped by the label.
 sndLbl.setBounds(0,0,640,23);
 this.add(sndLbl);
}

/**
 * Remplace le texte affiche (le texte recu porte deja son prefixe " Round: n  Sound : ...").
 */
public void setSndTxt(String s)
{
 // The font is read at every call. jeuPan's fonts do not exist yet when the panel is built.
 sndLbl.setFont(jeuPan.getPolice2());
 sndLbl.setText(s);
}
}
