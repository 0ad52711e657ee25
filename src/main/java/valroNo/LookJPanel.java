package valroNo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

/**
 * Inspection panel (LOOK), in the slot of PanneauRaccourcis. analyse rebuilds the text for one
 * entity from the identification degree: physical facts always, the rest only as far as the
 * identification went (10 = fully identified). OK closes it and gives the play back.
 */
class LookJPanel extends JPanel implements ActionListener, MouseListener
{
PanneauJeu jeuPan;
JScrollPane scroll;
JTextPane liste = new JTextPane();
DefaultStyledDocument doc = new DefaultStyledDocument();
Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
Style sImage;
JButton okBtn = new JButton("OK");
/**
 * Language of the last analysis: true means English. ligne reads this field, not the game's
 * current language.
 */
private boolean lang = true;//langue de la derniere analyse
////////////////////////////////////////////////////////////////////////////////////////
///////////////CONS
////////////////////////////////////////////////////////////////////////////////////////
public LookJPanel(PanneauJeu gamePan)
{
 jeuPan=gamePan;
 // With a null layout, the scroll pane and the button appear only through their setBounds values.
 this.setLayout(null);
 this.setBackground(Color.black);
 liste.setDocument(doc);
 StyleConstants.setFontFamily(def, "SansSerif");
 // Memes styles de couleur que le selecteur et les messages
 sImage = MessagesPanel.stylesCouleurs(liste, def);
 liste.setEditable(false);
 liste.setBackground(Color.black);
 liste.setForeground(Color.green);
 scroll = new JScrollPane(liste);
 scroll.setBounds(5,5,185,410);
 this.add(scroll);
 okBtn.setFont(jeuPan.getPolice());
 okBtn.setBounds(50,420,100,20);
 okBtn.addActionListener(this);
 this.add(okBtn);
 // Every mouse event on the text hands focus back to the game panel, so key presses keep reaching
 // the game even after clicking in the description.
 liste.addMouseListener(this);
}///// fin contructeur look

////////////////////////////////////////////////////////////////////////////////////////
///////METHODES
////////////////////////////////////////////////////////////////////////////////////////
public void mouseEntered(MouseEvent e){jeuPan.requestFocus();}
public void mouseExited(MouseEvent e){jeuPan.requestFocus();}
public void mouseClicked(MouseEvent e){jeuPan.requestFocus();}
public void mousePressed(MouseEvent e){jeuPan.requestFocus();}
public void mouseReleased(MouseEvent e){jeuPan.requestFocus();}

public void actionPerformed(ActionEvent e)
	{
	if(e.getSource()==okBtn)
		{
		// Same closing as the shortcuts: flag down, equipment pause off, focus back to the game.
		jeuPan.leJeu.pauseEquipAffich = false;
		jeuPan.lookBol = false;
		jeuPan.requestFocus();
		jeuPan.repaint();
		}
	}

/**
 * Rebuilds the description of e. resultID is the degree returned by Personnage.identification:
 * 10 = fully identified, 1..4 = partial (level, then attack/defence bonus, then magic bonus, then
 * trap), 0 or less = nothing learned.
 */
public void analyse(boolean l, Entite e, int resultID)
	{
	// This must be set before the first ligne call, since every line is written in this language.
	lang=l;
	// The range 0..getLength() is always valid, so the ignored exception is not expected here.
	try{doc.remove(0, doc.getLength());}
	catch(BadLocationException ble){}

	boolean hallu=jeuPan.leJeu.monde.perso.getHallu();
	// While hallucinating the identity stays hidden, as in the selector.
	if(hallu)
		{
		// Only this one line is shown. Returning here also hides the degree and every fact below.
		ligne("./images/creatures/faerie/lutin.gif","### Autres ###","### Others ###","green");
		return;
		}
	// An entity already flagged as identified stays fully shown even when this attempt returns a
	// low degree.
	boolean identifie=(resultID>=10||e.getIdentified());
	// An empty true name falls back to the ordinary names.
	if(identifie && e.getTrueName().compareTo("")!=0) ligne(e.getTileStr(),e.getTrueName(),e.getTrueNameE(),"white");
	else ligne(e.getTileStr(),e.getNom(),e.getNomE(),"white");

	//degre d'identification
	if(identifie) ligne(null,"Identifi\u00e9","Identified","blue");
	else if(resultID>0) ligne(null,"Identification partielle : "+resultID,"Partial identification: "+resultID,"yellow");
	else ligne(null,"Vous n'avez rien appris","You learned nothing","red");

	//CREATURES
	if(e.isCreatureId())
		{
		if(e.getMort()) ligne(null,"(mort)","(dead)","red");
		else if(e.getHostilite()||e.getEnnemiHereditairesAL().contains(150)||e.getEnnemiAL_ENTITE().contains(jeuPan.leJeu.monde.perso))
			ligne(null,"(hostile)","(hostile)","red");
		else ligne(null,"(pas hostile)","(not hostile)","green");
		if(e.getArmeEquipe()!=null) ligne(null,"Arme : "+e.getArmeEquipe().getNom(),"Weapon: "+e.getArmeEquipe().getNomE(),"green");
		if(e.getArmureEquipe()!=null) ligne(null,"Armure : "+e.getArmureEquipe().getNom(),"Armor: "+e.getArmureEquipe().getNomE(),"green");
		}

	//faits physiques (toujours visibles)
	if(!e.isClassId(60) && !e.isClassId(73) && e.getPoids()!=100000000) ligne(null,"Poids : "+e.getPoids(),"Weight: "+e.getPoids(),"green");
	if(!e.isClassId(60) && !e.isClassId(73) && !e.isCreatureId())
		{
		ligne(null,"Res : "+e.getResistanceMat(),"Res: "+e.getResistanceMat(),"green");
		ligne(null,"Structure : "+e.getStructureMat(),"Hits: "+e.getStructureMat(),"green");
		}
	// Creatures never show as broken, even when the flag is set.
	if(e.getCasse() && !e.isCreatureId()) ligne(null,"Cass\u00e9","Broken","red");
	if(e.getEquiped()) ligne(null,"Equip\u00e9","Equipped","blue");
	if(e.getAlume()) ligne(null,"Allum\u00e9","Lit","yellow");
	// Fuel shows for the oil flask, which cannot light, and for anything that can.
	if(e.getModele().compareTo("oilflask")==0 || e.getPeutEclairer()) ligne(null,"Combustible : "+e.getHuile(),"Fuel: "+e.getHuile(),"green");
	if(e.getUseAsWeapon()) ligne(null,"Utilisable comme une arme","Usable as a weapon","green");
	if(e.getUseAsArmor()) ligne(null,"Armure","Armor","green");
	if(e.isClassId(73)) ligne(null,"Quantit\u00e9 : "+e.getQuantiteOr(),"Quantity: "+e.getQuantiteOr(),"green");
	//sorts: type et niveau (cout en pouvoir)
	if(e.isClassId(60))
		{
		ligne(null,"Type : "+e.getTypeSortSTR(),"Type: "+e.getTypeSortSTRE(),"green");
		ligne(null,"Niveau : "+e.getNiveau(),"Level: "+e.getNiveau(),"green");
		if(e.getPortee()>0) ligne(null,"Port\u00e9e : "+e.getPortee(),"Range: "+e.getPortee(),"green");
		}

	//selon le degre d'identification
	if(resultID>=1 && !e.isClassId(60)) ligne(null,"Niveau : "+e.getNiveau(),"Level: "+e.getNiveau(),"green");
	if(resultID>=2)
		{
		// Class 72 is set by Outil, so tools such as the pick show their attack bonus.
		if(e.isClassId(70)||e.isClassId(72)) ligne(null,"Bonus d'attaque : "+e.getBonusAtk(),"Attack bonus: "+e.getBonusAtk(),"green");
		if(e.isClassId(71)) ligne(null,"Bonus de d\u00e9fense : "+e.getBonusDef(),"Defence bonus: "+e.getBonusDef(),"green");
		}
	if(resultID>=3 && !e.isCreatureId()) ligne(null,"Bonus magique : "+e.getMagicBonus(),"Magic bonus: "+e.getMagicBonus(),"green");
	if(resultID>=4)
		{
		if(e.getRayonPiege()>0) ligne(null,"Rayon : "+e.getRayonPiege(),"Radius: "+e.getRayonPiege(),"green");
		if(e.getPuissancePiege()>0) ligne(null,"Puissance : "+e.getPuissancePiege(),"Power: "+e.getPuissancePiege(),"green");
		}
	// Curse status appears only at full identification, never for a partial degree.
	if(identifie && !e.isCreatureId())
		{
		if(e.getCursed()) ligne(null,"Maudit","Cursed","violet");
		else ligne(null,"Pas maudit","Not cursed","green");
		}
	// Moves the caret to the start so the view scrolls back to the top of the new text.
	liste.setCaretPosition(0);
	}

/**
 * Appends one line in the language of the current analysis, with an optional tile in front of
 * the text on the same line.
 */
private void ligne(String imStr, String fr, String en, String couleur)
	{
	try
		{
		if(imStr!=null)
			{
			// The carrier text is drawn as the icon.
			StyleConstants.setIcon(sImage, new ImageIcon(imStr));
			doc.insertString(doc.getLength(), " ", sImage);
			}
		if(lang) doc.insertString(doc.getLength(), en+"\n", liste.getStyle(couleur));
		else doc.insertString(doc.getLength(), fr+"\n", liste.getStyle(couleur));
		}
	catch(BadLocationException ble){}
	}
}
