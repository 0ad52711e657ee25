/*
 * Swing side panel that lists keyboard shortcuts and tips in French (raccFr) or English (raccEng).
 * Each method clears the shared Vector and then appends one line at a time through
 * miseAJourRaccourcis, which pushes the whole Vector back into the JList. The list ends with a
 * computed experience-per-level table. Every mouse or selection event hands keyboard focus back to
 * the game panel. Mouse enter and exit also ask it to widen or narrow this panel. The OK button
 * clears the game's shortcut-display and pause flags and repaints the game.
 */
package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PanneauRaccourcis extends JPanel implements ActionListener,ListSelectionListener,MouseListener
{
JScrollPane scroll;
JList raccourcisJList = new JList();
/**
 * Backing store for the list lines; the JList shows only what is in this Vector at the last
 * setListData call.
 */
Vector raccourcisVct = new Vector();
Font police = new Font("Arial", Font.PLAIN, 12);
JButton okBtn = new JButton("OK");
/**
 * Game panel that receives focus, resize requests and the flags cleared by OK; it must be non-null
 * before any event reaches this panel.
 */
PanneauJeu jeuPan;
////////////////////////////////////////////////////////////////////////////////////////
///////////////CONS
////////////////////////////////////////////////////////////////////////////////////////
public PanneauRaccourcis(PanneauJeu gamePan)
{
	
 jeuPan=gamePan;
 // With no layout manager, the scroll pane (185x410 at 5,5) and the OK button (placed just below
 // it at y=420) keep the fixed bounds set here.
 this.setLayout(null); 
 this.setBackground(Color.black);
 raccourcisJList.setFont(police);
 raccourcisJList.setBackground(Color.black);
 raccourcisJList.setForeground(Color.green);
 scroll = new JScrollPane(raccourcisJList);
 scroll.setBounds(5,5,185,410); 
 this.add(scroll);  
 raccourcisJList.addListSelectionListener(this); 
 okBtn.setFont(police);
 okBtn.setBounds(50,420,100,20);
 okBtn.addActionListener(this);
 this.add(okBtn);
 raccourcisJList.addMouseListener(this);
}///// fin contructeur raccourcis

////////////////////////////////////////////////////////////////////////////////////////
///////METHODES
////////////////////////////////////////////////////////////////////////////////////////
public void mouseEntered(MouseEvent e)
{
	// Entering widens the panel through the game panel and leaving narrows it. Focus is returned
	// each time so that shortcut keys keep going to the game rather than to the list.
	jeuPan.resizeRaccourcisPanel(true);
    jeuPan.requestFocus(); 
}
public void mouseExited(MouseEvent e)
{jeuPan.resizeRaccourcisPanel(false);
 jeuPan.requestFocus(); 
}
public void mouseClicked(MouseEvent e)
{
 // Clicks and presses on the list do nothing but give focus back to the game panel.
 jeuPan.requestFocus(); 	
}
public void mousePressed(MouseEvent e)
{
 jeuPan.requestFocus(); 	
}
public void mouseReleased(MouseEvent e)
{
 jeuPan.requestFocus(); 	
}

public void raccFr() //RACCOURCIS FRANCAIS
{
// Clearing first makes switching language replace the list instead of appending a second copy
// after the first.
raccourcisVct.clear();
 miseAJourRaccourcis("************FRANCAIS************");
 miseAJourRaccourcis("PASSEZ LA SOURIS");
 miseAJourRaccourcis("ICI POUR ETENDRE");
 miseAJourRaccourcis("CE PANNEAU");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("LES RACCOURCIS SONT SENSIBLES A LA CASSE");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("Alt l = alterner anglais/français");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("789");
 miseAJourRaccourcis("4 6");
 miseAJourRaccourcis("123 = mouvements");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("789");
 miseAJourRaccourcis("456");
 miseAJourRaccourcis("123 = direction d'une action");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("i = inventaire ");
 miseAJourRaccourcis("z = grimoire");
 miseAJourRaccourcis("Z = lancer un sort");
 miseAJourRaccourcis("c = fermer");
 miseAJourRaccourcis("o = ouvrir");
 miseAJourRaccourcis(", ou g = prendre");
 miseAJourRaccourcis("d = deposer");
 miseAJourRaccourcis("D = deposer dans une direction (une case)");
 miseAJourRaccourcis("espace = passer son tour");
 miseAJourRaccourcis("C = parler/commercer");
 miseAJourRaccourcis("W = siffler (utilise le pistage des bruits)");
 miseAJourRaccourcis("w = equiper/enlever arme ou armure");
 miseAJourRaccourcis("a = utiliser");
 miseAJourRaccourcis("A = activer (levier, teleporteur, etc)");
 miseAJourRaccourcis("+ = augmenter parade");
 miseAJourRaccourcis("- = diminuer parade");
 miseAJourRaccourcis("k = coup de pied");
 miseAJourRaccourcis("f = tirer,lancer");
 miseAJourRaccourcis("q = boire");
 miseAJourRaccourcis("e = manger");
 miseAJourRaccourcis("l = fouiller un contenant (coffre, sac, mobilier, etc)");
 miseAJourRaccourcis("L = fouiller un contenant qui est dans l'équipement");
 miseAJourRaccourcis("> = descendre");
 miseAJourRaccourcis("< = monter");
 miseAJourRaccourcis("s = chercher");
 
 miseAJourRaccourcis("r = lire");
 miseAJourRaccourcis("Alt u = activer/desactiver piege");
 miseAJourRaccourcis("Alt P = permadeath on/off (mort permanente)");
 miseAJourRaccourcis("Alt S = sauvegarder partie");
 miseAJourRaccourcis("Alt L = charger partie");
 miseAJourRaccourcis("? = raccourcis");
 miseAJourRaccourcis("I (shift i)= regarder/obtenir des informations sur quelque chose");
miseAJourRaccourcis("clic souris sur terrain = regarder au loin");
 miseAJourRaccourcis("F = regarder au loin (avec clavier)");
 miseAJourRaccourcis("h = mode discretion");
 miseAJourRaccourcis("t = alterner affichage des arbres");
 miseAJourRaccourcis("T = changer taille des tuiles (normal ou 32x32)");
 miseAJourRaccourcis("Alt p = bruit des pas on/off");
 miseAJourRaccourcis("Alt v = zoom out");
 miseAJourRaccourcis("Alt b = zoom in");
 miseAJourRaccourcis("Alt n = default zoom");
 miseAJourRaccourcis("v = vomir");
 miseAJourRaccourcis("Alt h = affichage de la barre de santé des pnjs");
 miseAJourRaccourcis("m = Carte Strategique");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("*********TEST*********");
 miseAJourRaccourcis("= = activer/désactiver LOS");
 miseAJourRaccourcis("j = jour");
 miseAJourRaccourcis("n = nuit");
 miseAJourRaccourcis("Alt g = affichage d'informations mémoire & autres");
miseAJourRaccourcis("Alt T = grille de test");
 miseAJourRaccourcis(" ");

 miseAJourRaccourcis("*********INFOS*********");
 miseAJourRaccourcis("- Les fleches jaunes sur les créatures désignent leurs orientations.");
 miseAJourRaccourcis("- Un ! à côté d'une créature signifie que son attention est attirée par un bruit");
 miseAJourRaccourcis("- Vous pouvez passer la souris sur la zone de message pour l'étendre.");
miseAJourRaccourcis("");
miseAJourRaccourcis("-Niveaux/Xps: ");
 // Cumulative XP needed to reach each level from 2 to 30. Each level adds 300+(niv-1)*50 to the
 // running total. Level 2 adds 350 (total 350), level 3 adds 400 (total 750), level 4 adds 450
 // (total 1200). Level 30 adds 1750, for a total of 30450.
 int increment = 0;
 int xpNeed = 0;
 for (int niv = 2;niv<=30;niv++)
  {
      increment = 300+((niv-1)*50);
      xpNeed = xpNeed + increment;
      miseAJourRaccourcis(niv + "  " + xpNeed);
  }
  miseAJourRaccourcis("etc.  increment= 300+((Lvl-1)*50)");
}
 //////////////end raccourcis FR
/////////////////////////////////////////////////////////////
//RACCOURCIS ANGLAIS
public void raccEng()
{
// Same structure as raccFr: clear, then append the English lines and the same XP table, so either
// method fully replaces the other's content.
raccourcisVct.clear();
 miseAJourRaccourcis("************ENGLISH************");
 miseAJourRaccourcis("MOUSE OVER HERE");
 miseAJourRaccourcis("TO EXTEND THIS PANEL");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("SHORTCUTS ARE CASE SENSITIVE");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("Alt l = switch english/french");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("789");
 miseAJourRaccourcis("4 6");
 miseAJourRaccourcis("123 = movements");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("789");
 miseAJourRaccourcis("456");
 miseAJourRaccourcis("123 = direction action");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("i = inventory");
 miseAJourRaccourcis("z = spellbook");
 miseAJourRaccourcis("Z = cast a spell");
 miseAJourRaccourcis("c = close");
 miseAJourRaccourcis("o = open");
 miseAJourRaccourcis(", or g = get");
 miseAJourRaccourcis("d = drop");
 miseAJourRaccourcis("D = directional drop");
 miseAJourRaccourcis("espace = pass turn");
 miseAJourRaccourcis("C = talk/trade");
 miseAJourRaccourcis("W = whistle  (uses noises tracking)");
 miseAJourRaccourcis("w = equip/release weapon or put on/take off armor");
 miseAJourRaccourcis("a = apply");
 miseAJourRaccourcis("A = activate (lever, teleporter,etc)");
 miseAJourRaccourcis("+ = increase parry");
 miseAJourRaccourcis("- = decrease parry");
 miseAJourRaccourcis("k = kick");
 miseAJourRaccourcis("f = fire,throw");
 miseAJourRaccourcis("q = quaff");
 miseAJourRaccourcis("e = eat");
 miseAJourRaccourcis("l = loot");
 miseAJourRaccourcis("L = loot an item in equipment");
 miseAJourRaccourcis("> = down");
 miseAJourRaccourcis("< = up");
 miseAJourRaccourcis("s = search");
 miseAJourRaccourcis("r = read");
 miseAJourRaccourcis("Alt u = trap, untrap");
 miseAJourRaccourcis("Alt P = permadeath on/off");
 miseAJourRaccourcis("Alt S = save");
 miseAJourRaccourcis("Alt L = load");
 miseAJourRaccourcis("? = shortcuts");
 miseAJourRaccourcis("I (shift i)= identify / look");
 miseAJourRaccourcis("mouse click on map = far look");
 miseAJourRaccourcis("F = far look (using keyboard)");
 miseAJourRaccourcis("h = stealth mode");
 miseAJourRaccourcis("t = switch trees display");
 miseAJourRaccourcis("T = switch tiles size (normal or 32x32)");
 miseAJourRaccourcis("Alt p = step sounds on/off");
 miseAJourRaccourcis("Alt v = zoom out");
 miseAJourRaccourcis("Alt b = zoom in");
 miseAJourRaccourcis("Alt n = default zoom");
 miseAJourRaccourcis("v = vomit");
 miseAJourRaccourcis("Alt h = display npcs health bar on/off");
 miseAJourRaccourcis("m = Strategical Map");
 miseAJourRaccourcis(" ");
 miseAJourRaccourcis("*********TEST*********");
 miseAJourRaccourcis("= = LOS on/off");
 miseAJourRaccourcis("j = day");
 miseAJourRaccourcis("n = night");
 miseAJourRaccourcis("Alt g = display memory infos");
miseAJourRaccourcis("Alt T = test grid");
  miseAJourRaccourcis(" ");
 miseAJourRaccourcis("*********INFOS*********");
 miseAJourRaccourcis("- Yellow arrows on creatures show their facing.");
 miseAJourRaccourcis("- A ! next to a creature means that a noise attracts her attention");
 miseAJourRaccourcis("- You can extend the messages area by moving the mouse over it.");
miseAJourRaccourcis("");
miseAJourRaccourcis("-Levels/Xps: ");
 int increment = 0;
 int xpNeed = 0;
 // Same calculation as the French table: starting from 0, the running total reaches 350 at level 2
 // and 30450 at level 30.
 for (int niv = 2;niv<=30;niv++)
  {
      increment = 300+((niv-1)*50);
      xpNeed = xpNeed + increment;
      miseAJourRaccourcis(niv + "  " + xpNeed);
  }
  miseAJourRaccourcis("etc.  increment= 300+((Lvl-1)*50)");
}
 //////////////end raccourcis ENG
public void actionPerformed(ActionEvent e) 
	{
		Object source = e.getSource();
        if(source==okBtn)
		{
         // OK closes the shortcut display. It clears the game's pause flag and display flag, then
         // returns focus to the game panel and repaints it so the shortcut view disappears.
         jeuPan.leJeu.pauseEquipAffich = false;
         jeuPan.afficheShortcutsBol = false;
         jeuPan.requestFocus();
         jeuPan.repaint();        
		}
	}//fin actionperf
public void miseAJourRaccourcis(String raccourci){
    // Every call re-sets the JList from the full Vector, so the list always matches the Vector
    // after the last appended line.
    raccourcisVct.add(raccourci);
    raccourcisJList.setListData(raccourcisVct);
  }
  /**
   * Selecting a line has no effect beyond sending keyboard focus back to the game panel.
   */
  public void valueChanged(ListSelectionEvent e)
  {jeuPan.requestFocus();}
}////// fin classe
