/*
 * A Swing map-editor panel that lays out a catalog view, a terrain view and side panels, and lets
 * the user inspect and edit the entity under a cross cursor. Numeric keys move the cursor
 * (editeur.monde.perso) across editeur.monde.grille, and each move calls chercheEntite. That call
 * picks the entity in the cell and refreshes its description, field list, spell labels, contents
 * list and portrait. Field editing is a three-step path: CONSTRUCTOR puts a field name in
 * fieldLbCROSS, recuperationDuChamp shows its value, and UPDATE writes the edited text back
 * through updateDuChamp. entiteChoisieCroix (the inspected entity) and editeur.entiteChoisie (the
 * editor's current pick) are the shared state that the list, keyboard and button handlers read and
 * change.
 */
package valroNo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * One object acts as the key, button and list-selection listener. Each handler therefore tells
 * events apart by comparing the event source or the typed character.
 */
public class EDMainPanel extends JPanel implements KeyListener, ActionListener, ListSelectionListener {
	
	/**
	 * The spell last picked in the Select Spell dialog. It is assigned even when the cross entity
	 * is not of classId 50 and so cannot receive it.
	 */
	Spell sortChoisi;
	
	/**
	 * Modifier flags are set in keyPressed while their key is held. keyReleased clears all of them
	 * on any key release, so releasing any key ends them.
	 */
	Boolean rectangleBOL = false;
	Boolean spaceBol = false;
	Boolean draggingBol = false;
	/**
	 * The panel starts with a blank Entite so that code reading it works before the first search.
	 * chercheEntite replaces it only when a qualifying entity is found.
	 */
	Entite entiteChoisieCroix = new Entite(); 
	//Components
	//Tiles Editeur
	JLabel stepSound = new JLabel("stepSound");
	
	JTextField stepSoundTXT = new JTextField("1");
	/**
	 * Each image string holds a path built by assigneChemin and is paired with the portrait panel
	 * that displays it. retourSelectionTile fills the pairs by code: 1 tile, 2 Mort, 3 Casse, 4
	 * Cache, 5 Ouvert, 6 Ferme, 7 OFF, 8 ON.
	 */
	String imageTile="";
	PortraitJPanel face = new PortraitJPanel();
	JButton tileBtn = new JButton("Tile");
	
	String imageTileMort="";
	PortraitJPanel faceMort = new PortraitJPanel();
	JButton tileMortBtn = new JButton("Rip Tile");
	
	String imageTileCasse="";
	PortraitJPanel faceCasse = new PortraitJPanel();
	JButton tileCasseBtn = new JButton("Brk Tile");
	
	String imageTileCache="";
	PortraitJPanel faceCache = new PortraitJPanel();
	JButton tileCacheBtn = new JButton("Hidden Tile");
	
	String imageTileOuvert="";
	PortraitJPanel faceOuvert = new PortraitJPanel();
	JButton tileOuvertBtn = new JButton("Open Tile");
	
	String imageTileFerme="";
	PortraitJPanel faceFerme = new PortraitJPanel();
	JButton tileFermeBtn = new JButton("Close Tile");
	
	String imageTileON="";
	PortraitJPanel faceON = new PortraitJPanel();
	JButton tileONBtn = new JButton("ON Tile");
	
	String imageTileOFF="";
	PortraitJPanel faceOFF = new PortraitJPanel();
	JButton tileOFFBtn = new JButton("OFF Tile");
	//Autres boutons
	JButton clearAllBtn = new JButton("Clear");
	JButton fillForestBtn = new JButton("Forest");
	
	//Components CROSS
	JLabel selectionJLabel=new JLabel("Selection");
	JLabel selectedJLCROSS=new JLabel("SELECTED");
	JLabel selectedDescCROSS=new JLabel("Description");
	JButton constructorCROSSBtn=new JButton("CONSTRUCTOR");
	/**
	 * Holds the names of the fields declared by the inspected class. constructorLISTBuilderCROSS
	 * rebuilds it on every search, and the CONSTRUCTOR dialog offers these names.
	 */
	ArrayList constructorCROSSLIST = new ArrayList();
	JLabel fieldLbCROSS=new JLabel("Field");
	JTextField fieldTxtCROSS=new JTextField();
	JButton fieldUPDATECROSS=new JButton("UPDATE");
	
	String imageTileCROSS="";
	PortraitJPanel faceCROSS= new PortraitJPanel();
	JLabel nbrEntitesLbl = new JLabel("");
	JLabel sortNomLbl = new JLabel("Spell");
	JLabel sortLVLLbl = new JLabel("0");
	JButton sortBtn= new JButton("Select Spell");
	JLabel contentLbl = new JLabel("Content/Equipment");
	JList contentLIST = new JList();
	JScrollPane scroll;
	/**
	 * Holds the labels shown in contentLIST, one per item of the contents or equipment vector and
	 * in the same order. A list index is therefore also an index into that vector, which
	 * valueChanged relies on.
	 */
	Vector contenuVect = new Vector();
	
	//Champs Text Informations
	boolean equipBol = false;
	JLabel cTXT = new JLabel("Cross");
	JLabel cX = new JLabel("0");
	JLabel cY = new JLabel("0");
	JLabel tTXT = new JLabel("Mouse");
	JLabel tX = new JLabel("0");
	JLabel tY = new JLabel("0");
	JLabel wTXT = new JLabel("MapXYZ");
	/**
	 * The three map coordinates are typed by the user and joined into the save name when 'S' is
	 * pressed.
	 */
	JTextField wX = new JTextField("0");
	JTextField wY = new JTextField("0");
	JTextField wZ = new JTextField("0");
	
	//Champs Map Names
	JTextField nameMap= new JTextField("nom");
	JTextField nameMapE= new JTextField("name");
	
	//Autres components
	EDCatalogPanel edcp;
	public EDCatalogPanel getEdcp() {
		return edcp;
	}
	
	EDTerrain edt;
	Editeur editeur;
	EDFrame edf;
/**
 * Builds the whole panel with absolute positions. The catalog is on the left, the 640x480 terrain
 * in the middle, the cross inspector on the right, and the coordinate and tile-image panels below.
 * Only buttons given addActionListener(this) reach actionPerformed.
 */
public EDMainPanel(Editeur ed, EDFrame edfr)
{
	editeur=ed;
	edf=edfr;
	//Catalogue
	edcp = new EDCatalogPanel(this);
	
	//Terrain
	edt = new EDTerrain(ed, this, edf);
	
	// With a null layout, every child appears only at the bounds given by its setBounds call. A
	// child added without bounds keeps a zero size and stays invisible.
	setLayout(null);
	
	edcp.setBounds(5, 10, 150, 620) ;
	
	add(edcp);
	
	edt.setBounds(160, 10, 640, 480) ;
	
	add(edt);
	
	//Zone Coord
	JPanel jpCoords = new JPanel();
	jpCoords.setBounds(660, 500, 250, 130) ;
	add(jpCoords);
	jpCoords.setLayout(null);
	
	nbrEntitesLbl.setBounds(130, 0, 120, 20) ;
	jpCoords.add(nbrEntitesLbl);
	cTXT.setBounds(5, 0, 40, 20) ;
	jpCoords.add(cTXT);
	cX.setBounds(60, 0, 40, 20) ;
	jpCoords.add(cX);
	cY.setBounds(105, 0, 40, 20) ;
	jpCoords.add(cY);
	
	tTXT.setBounds(5, 25, 40, 20) ;
	jpCoords.add(tTXT);
	tX.setBounds(60, 25, 40, 20) ;
	jpCoords.add(tX);
	tY.setBounds(105, 25, 40, 20) ;
	jpCoords.add(tY);
	
	wTXT.setBounds(5, 50, 50, 20) ;
	jpCoords.add(wTXT);
	wX.setBounds(60, 50, 40, 20) ;
	jpCoords.add(wX);
	wY.setBounds(105, 50, 40, 20) ;
	jpCoords.add(wY);
	wZ.setBounds(150, 50, 40, 20) ;
	jpCoords.add(wZ);
	
	JLabel nML = new JLabel("Nom");
	nML.setBounds(5, 70, 50, 20) ;
	jpCoords.add(nML);
	JLabel nMLE = new JLabel("Name");
	nMLE.setBounds(5, 95, 50, 20) ;
	jpCoords.add(nMLE);
	nameMap.setBounds(50, 70, 150, 20) ;
	nameMapE.setBounds(50, 95, 150, 20) ;
	jpCoords.add(nameMap);
	jpCoords.add(nameMapE);
	
	//ZONE CROSS
	JPanel jpCROSS = new JPanel();
	jpCROSS.setBounds(805, 10, 160, 480) ;
	add(jpCROSS);
	jpCROSS.setLayout(null);
	
	selectedJLCROSS.setBounds(0, 5, 150, 20) ;
	jpCROSS.add(selectedJLCROSS);
	selectedDescCROSS.setBounds(0, 92, 155, 20) ;
	jpCROSS.add(selectedDescCROSS);
	
	constructorCROSSBtn.setBounds(0, 109, 155, 20) ;
	jpCROSS.add(constructorCROSSBtn);
	constructorCROSSBtn.addActionListener(this);
	fieldLbCROSS.setBounds(0, 129, 155, 20) ;
	jpCROSS.add(fieldLbCROSS);
	fieldTxtCROSS.setBounds(0, 149, 155, 20) ;
	jpCROSS.add(fieldTxtCROSS);
	fieldUPDATECROSS.setBounds(0, 169, 155, 20) ;
	jpCROSS.add(fieldUPDATECROSS);
	fieldUPDATECROSS.addActionListener(this);
	
	faceCROSS.setBounds(0, 25, 64, 64) ;
	jpCROSS.add(faceCROSS);
	
	//infosSpell
	sortNomLbl.setBounds(0, 210, 155, 20) ;
	sortLVLLbl.setBounds(0, 230, 155, 20) ;
	sortBtn.setBounds(0, 255, 155, 20) ;
	jpCROSS.add(sortNomLbl);
	jpCROSS.add(sortBtn);
	jpCROSS.add(sortLVLLbl);
	sortBtn.addActionListener(this);
	
	//content/equipment
	contentLbl.setBounds(0, 295, 155, 20) ;
	jpCROSS.add(contentLbl);
	
	// The list is wrapped in a scroll pane, and only the pane is added to the panel. The pane's
	// bounds therefore set the list's visible area of 155x110.
	scroll = new JScrollPane(contentLIST);
	scroll.setBounds(0, 320, 155, 110);
	jpCROSS.add(scroll);
	
	// Right click (button 3) adds the editor's selected entity to the cross entity: to the
	// contents of a container (classId 120) or to the equipment of a creature. Each click adds
	// its own copy (clonage), as a placement on the map does. Focus is returned to the
	// panel so keyboard commands keep working.
	contentLIST.addMouseListener(new MouseAdapter()
		    {
		        //clic droit sur la liste = ajouter l'entite choisie de l'editeur au contenu/equipement
				@Override
				public void mouseClicked(MouseEvent m)
		        {
					if((m.getModifiers() & InputEvent.BUTTON3_MASK) != 0){
						if(editeur.entiteChoisie!=null){
							if(entiteChoisieCroix.isClassId(120)){
								entiteChoisieCroix.getContenu().add(editeur.entiteChoisie.clonage());
								updateCONTENUCROSS(true);
							}else{
								if(entiteChoisieCroix.isCreatureId()){
									entiteChoisieCroix.getEquipementVect().add(editeur.entiteChoisie.clonage());
									updateCONTENUCROSS(true);
								}
							}
						}
					}		
					if((m.getModifiers() & InputEvent.BUTTON1_MASK) != 0){
					}
					requestFocus();
		        }
		   });
	// Selections in the list go to valueChanged. There a left-click selection takes an item out of
	// the container or creature, or equips it while 'e' is held.
	contentLIST.addListSelectionListener(this);
	
	JPanel jpChangeTile = new JPanel();
	jpChangeTile.setBounds(160, 500, 490, 130) ;
	jpChangeTile.setLayout(null);
	
	add(jpChangeTile);
	selectionJLabel.setBounds(0, 0, 400, 20) ;
	jpChangeTile.add(selectionJLabel);
	
	tileBtn.setBounds(0, 30, 100, 20) ;
	jpChangeTile.add(tileBtn);
	tileBtn.addActionListener(this);
	
	face.setBounds(110, 30, 32, 32) ;
	jpChangeTile.add(face);
	
	tileMortBtn.setBounds(0, 60, 100, 20) ;
	jpChangeTile.add(tileMortBtn);
	tileMortBtn.addActionListener(this);
	
	faceMort.setBounds(110, 60, 32, 32) ;
	jpChangeTile.add(faceMort);
	
	tileCasseBtn.setBounds(0, 90, 100, 20) ;
	jpChangeTile.add(tileCasseBtn);
	tileCasseBtn.addActionListener(this);
	
	faceCasse.setBounds(110, 90, 32, 32) ;
	jpChangeTile.add(faceCasse);
	
	tileCacheBtn.setBounds(150, 30, 100, 20) ;
	jpChangeTile.add(tileCacheBtn);
	tileCacheBtn.addActionListener(this);
	
	faceCache.setBounds(260, 30, 32, 32) ;
	jpChangeTile.add(faceCache);
	
	tileOuvertBtn.setBounds(150, 60, 100, 20) ;
	jpChangeTile.add(tileOuvertBtn);
	tileOuvertBtn.addActionListener(this);
	
	faceOuvert.setBounds(260, 60, 32, 32) ;
	jpChangeTile.add(faceOuvert);
	
	tileFermeBtn.setBounds(150, 90, 100, 20) ;
	jpChangeTile.add(tileFermeBtn);
	tileFermeBtn.addActionListener(this);
	
	faceFerme.setBounds(260, 90, 32, 32) ;
	jpChangeTile.add(faceFerme);
	//STEPSOUND
	stepSound.setBounds(300, 5, 100, 20) ;
	jpChangeTile.add(stepSound);
	stepSoundTXT.setBounds(385, 5, 30, 20) ;
	jpChangeTile.add(stepSoundTXT);
	//OFF/ON
	tileOFFBtn.setBounds(300, 30, 100, 20) ;
	jpChangeTile.add(tileOFFBtn);
	tileOFFBtn.addActionListener(this);
	
	faceOFF.setBounds(410, 30, 32, 32) ;
	jpChangeTile.add(faceOFF);
	
	tileONBtn.setBounds(300, 60, 100, 20) ;
	jpChangeTile.add(tileONBtn);
	tileONBtn.addActionListener(this);
	
	faceON.setBounds(410, 60, 32, 32) ;
	jpChangeTile.add(faceON);
	
	setBackground(new Color(201,202,169));
	
	
	// Key events reach this panel only while it has focus. That is why the dialog, list and
	// file-chooser handlers all end with requestFocus.
	addKeyListener(this);
	setFocusable(true);
}
/**
 * Handles a finished selection in the contents list, in one of two modes picked by equipBol.
 * Without 'e' held, the picked item becomes editeur.entiteChoisie and is taken out of the
 * container, or out of the creature's equipment; an item that is the creature's currently equipped
 * weapon or armour is only unequipped. With 'e' held, a weapon (classId 70), a classId 72 item
 * usable as a weapon, or armour (classId 71) is equipped and stays in the equipment. Both modes
 * then rebuild the list.
 */
public void valueChanged(ListSelectionEvent e) {
    Object o= e.getSource();
    if (equipBol == false && e.getValueIsAdjusting() == false && o==contentLIST)
    {
      // updateCONTENUCROSS calls setListData, which clears the selection and fires a nested event.
      // This null check is what makes that nested event do nothing.
      if(contentLIST.getSelectedValue()!=null)
      {  
    	if(entiteChoisieCroix.isClassId(120))
    	{
    		// The selected index is read before removeElementAt shifts the items after it.
    		// Example: picking index 2 of five items hands item 2 to the editor, and the old items
    		// 3 and 4 become 2 and 3.
    		editeur.entiteChoisie = (Entite)entiteChoisieCroix.getContenu().elementAt(contentLIST.getSelectedIndex());
    		entiteChoisieCroix.getContenu().removeElementAt(contentLIST.getSelectedIndex());
    		// The catalog portraits are refreshed because editeur.entiteChoisie has just changed.
    		edcp.miseAJourPortraits();
    	}
    	else{
    	if(entiteChoisieCroix.isCreatureId())
    	{
    		editeur.entiteChoisie = (Entite)entiteChoisieCroix.getEquipementVect().elementAt(contentLIST.getSelectedIndex());
    		//si un arme
    		if(editeur.entiteChoisie.isClassId(70)){
    			if(entiteChoisieCroix.getArmeEquipe()!=null&&
    					entiteChoisieCroix.getArmeEquipe().equals(editeur.entiteChoisie)){
    				//Desequiper
    				entiteChoisieCroix.unequipArme();
    			}else{
    			entiteChoisieCroix.getEquipementVect().removeElementAt(contentLIST.getSelectedIndex());
    			}
    		} else{
    			// A classId 72 item is treated like a weapon only when getUseAsWeapon is true.
    			// Otherwise it falls to the armour test and, failing that, is removed.
    			if(editeur.entiteChoisie.isClassId(72)&&editeur.entiteChoisie.getUseAsWeapon()){
        			if(entiteChoisieCroix.getArmeEquipe()!=null&&
        					entiteChoisieCroix.getArmeEquipe().equals(editeur.entiteChoisie)){
        				//Desequiper
        				entiteChoisieCroix.unequipArme();
        			}else{
        			entiteChoisieCroix.getEquipementVect().removeElementAt(contentLIST.getSelectedIndex());
        			}
        		}else{
        			// Armour follows the same rule: unequip the worn piece, and remove any other
        			// piece.
        			if(editeur.entiteChoisie.isClassId(71)){
        				if(entiteChoisieCroix.getArmureEquipe()!=null&&
        						entiteChoisieCroix.getArmureEquipe().equals(editeur.entiteChoisie)){
        					entiteChoisieCroix.unequipArmure();
            			}else{
            				entiteChoisieCroix.getEquipementVect().removeElementAt(contentLIST.getSelectedIndex());	
            			}
            			
        			}else{
        				entiteChoisieCroix.getEquipementVect().removeElementAt(contentLIST.getSelectedIndex());
        			}
        		}
    			}
    		
    		edcp.miseAJourPortraits();
    	}}
    	updateCONTENUCROSS(true);
      }
    }
    
    // Equip mode never removes anything. The equipped entity is the same object as the vector
    // element, so the list marks it " Equip" after the refresh.
    if (equipBol == true && e.getValueIsAdjusting() == false && o==contentLIST)
    {
      if(contentLIST.getSelectedValue()!=null)
      {  
    	// Containers are ignored in this mode. Selecting one of their items only refreshes the
    	// list.
    	if(entiteChoisieCroix.isCreatureId())
    	{
    		editeur.entiteChoisie = (Entite)entiteChoisieCroix.getEquipementVect().elementAt(contentLIST.getSelectedIndex());
    		//si un arme
    		if(editeur.entiteChoisie.isClassId(70)){
    			entiteChoisieCroix.setArmeEquipe((Entite)entiteChoisieCroix.getEquipementVect().elementAt(contentLIST.getSelectedIndex()));
    		}else{
    			if(editeur.entiteChoisie.isClassId(72)&&editeur.entiteChoisie.getUseAsWeapon()){
    				entiteChoisieCroix.setArmeEquipe((Entite)entiteChoisieCroix.getEquipementVect().elementAt(contentLIST.getSelectedIndex()));
    			}
    			else{
    				if(editeur.entiteChoisie.isClassId(71)){
    					entiteChoisieCroix.setArmureEquipe((Entite)entiteChoisieCroix.getEquipementVect().elementAt(contentLIST.getSelectedIndex()));
    				}
    			}
    		}
    	}
    	updateCONTENUCROSS(true);
      }
    }
  
  }//fin fonction valueChanged
/**
 * Copies one field of entiteChoisieCroix into fieldTxtCROSS as text, chosen by comparing champ to
 * a fixed set of names. The names match those listed by the CONSTRUCTOR dialog. Integers and
 * booleans go through toString, so a weight of 12 shows "12" and a visible entity shows "true".
 */
public void recuperationDuChamp(String classe, String champ)
{
	if(champ.compareTo("poids")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getPoids()).toString());
	}else{
	if(champ.compareTo("nom")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getNom());
	}else{
	if(champ.compareTo("nomE")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getNomE());
	}else{
	if(champ.compareTo("trueName")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTrueName());
	}else{
	if(champ.compareTo("trueNameE")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTrueNameE());
	}else{
	if(champ.compareTo("hostiliteBol")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getHostilite()).toString());
	}else{
	if(champ.compareTo("maxPower")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getMaxPower()).toString());
	}else{
	if(champ.compareTo("currentPower")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getCurrentPower()).toString());
	}else{
	if(champ.compareTo("mort")==0)
	{
			fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getMort()).toString());
	}else{
	if(champ.compareTo("casse")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getCasse()).toString());
	}else{
	if(champ.compareTo("onOff")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getOnOff()).toString());
	}else{
	if(champ.compareTo("alume")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getAlume()).toString());
	}else{
	if(champ.compareTo("visible")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getVisible()).toString());
	}else{
	if(champ.compareTo("ouvert")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getOuvert()).toString());
	}else{
	if(champ.compareTo("regenere")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getRegenere()).toString());
	}else{
	if(champ.compareTo("nightvision")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getNightvision()).toString());
	}else{
	if(champ.compareTo("passemuraille")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getPasseMuraille()).toString());
	}else{
	if(champ.compareTo("volant")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getVolant()).toString());
	}else{
	if(champ.compareTo("vue")==0)
	{		
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getVue()).toString());
	}else{
	if(champ.compareTo("rapidite")==0)
	{		
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getRapidite()).toString());
	}else{
	if(champ.compareTo("actifPiege")==0)
	{		
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getActifPiege()).toString());
	}else{
	if(champ.compareTo("complexitePiege")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getComplexitePiege()).toString());
	}else{
	if(champ.compareTo("complexiteActivable")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getComplexiteActivable()).toString());
	}else{
	if(champ.compareTo("complexiteSerrure")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getComplexiteSerrure()).toString());
	}else{
	if(champ.compareTo("texte")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTexte());
	}else{
	if(champ.compareTo("texteE")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTexteE());
	}else{
	if(champ.compareTo("transparent")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getTransparent()).toString());
	}else{
	if(champ.compareTo("resistanceMat")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getResistanceMat()).toString());
	}else{
	if(champ.compareTo("structureMat")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getStructureMat()).toString());
	}else{
	if(champ.compareTo("niveau")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getNiveau()).toString());
	}else{
	if(champ.compareTo("unlocked")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getUnlocked()).toString());
	}else{
	if(champ.compareTo("amovible")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getAmovible()).toString());
	}else{
	if(champ.compareTo("bonusDefArmure")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getbonusDefArmure()).toString());
	}else{
	if(champ.compareTo("bonusAtkArme")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getbonusAtkArme()).toString());
	}else{
	if(champ.compareTo("atkModifiee")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getAtkModifiee()).toString());
	}else{
		
	if(champ.compareTo("defModifiee")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getDefModifiee()).toString());
	}else{
	if(champ.compareTo("baseAtk")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getBaseAtk()).toString());
	}else{
	if(champ.compareTo("baseDef")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getBaseDef()).toString());
	}else{
	if(champ.compareTo("typeSort")==0)
	{
		fieldTxtCROSS.setText(new Integer(entiteChoisieCroix.getTypeSort()).toString());
	} else{
	if(champ.compareTo("cursed")==0)
	{
		fieldTxtCROSS.setText(new Boolean(entiteChoisieCroix.getCursed()).toString());
	}else{
	if(champ.compareTo("tileStr")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTileStr());
	}else{
	if(champ.compareTo("tileStrMort")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTileStrMort());
	}else{
	if(champ.compareTo("tileStrCasse")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTileStrCasse());
	}else{
	if(champ.compareTo("tileStrFerme")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTileFerme());
	}else{
	if(champ.compareTo("tileStrOuvert")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTileOuvert());
	}else{
	if(champ.compareTo("tileStrCache")==0)
	{
		fieldTxtCROSS.setText(entiteChoisieCroix.getTileCache());
	}else{
		// A name matching none of the branches puts the text "UNDER CONSTRUCTION" into the value
		// box instead of a value.
		fieldTxtCROSS.setText("UNDER CONSTRUCTION");
	}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}
}
/**
 * Writes the text in fieldTxtCROSS into the field named by fieldLbCROSS, converting it according
 * to the field's type. The set of names handled here is smaller than in recuperationDuChamp:
 * trueName, trueNameE, bonusDefArmure, atkModifiee and the other combat values fall to the default
 * branch.
 */
public void updateDuChamp()
{
		selectedDescCROSS.getText();
		// The field name comes from the label that the CONSTRUCTOR dialog set. keyPressed empties
		// that label, so pressing UPDATE after any key on the panel reaches the default branch.
		String champ = fieldLbCROSS.getText();
		String value = fieldTxtCROSS.getText();
		if(champ.compareTo("poids")==0)
		{
			// Integer fields use Integer.parseInt. Text such as "12a" or an empty box throws
			// NumberFormatException out of the button handler, and the field keeps its old value.
			entiteChoisieCroix.setPoids(Integer.parseInt(value));
		}else{
		if(champ.compareTo("nom")==0)
		{
			entiteChoisieCroix.setNom(value);
		}else{
		if(champ.compareTo("nomE")==0)
		{
			entiteChoisieCroix.setNomE(value);
		}else{
		if(champ.compareTo("hostiliteBol")==0)
		{
			// Boolean fields go through stringToBoolean, so any text other than 0, false or no
			// counts as true.
			entiteChoisieCroix.setHostilite(stringToBoolean(value));
		}else{
		if(champ.compareTo("maxPower")==0)
		{
			entiteChoisieCroix.setMaxPower(Integer.parseInt(value));
		}else{
		if(champ.compareTo("currentPower")==0)
		{
			entiteChoisieCroix.setCurrentPower(Integer.parseInt(value));
		}else{
		if(champ.compareTo("mort")==0)
		{
			entiteChoisieCroix.setMort(stringToBoolean(value));
		}else{
		if(champ.compareTo("casse")==0)
		{
			entiteChoisieCroix.setCasse(null,stringToBoolean(value));
		}else{
		if(champ.compareTo("onOff")==0)
		{
			entiteChoisieCroix.setOnOff(stringToBoolean(value));
		}else{
		if(champ.compareTo("alume")==0)
		{
			entiteChoisieCroix.setAlume(stringToBoolean(value));
		}else{
		if(champ.compareTo("visible")==0)
		{
			entiteChoisieCroix.setVisible(stringToBoolean(value));
		}else{
		if(champ.compareTo("ouvert")==0)
		{
			entiteChoisieCroix.setOuvert(stringToBoolean(value));
		}else{
		if(champ.compareTo("regenere")==0)
		{
			entiteChoisieCroix.setRegenere(stringToBoolean(value));
		}else{
		if(champ.compareTo("nightvision")==0)
		{
			entiteChoisieCroix.setNightvision(stringToBoolean(value));
		}else{
		if(champ.compareTo("passemuraille")==0)
		{
			entiteChoisieCroix.setPasseMuraille(stringToBoolean(value));
		}else{
		if(champ.compareTo("volant")==0)
		{
			entiteChoisieCroix.setVolant(stringToBoolean(value));
		}else{
		if(champ.compareTo("vue")==0)
		{		
			entiteChoisieCroix.setVue(Integer.parseInt(value));
		}else{
		if(champ.compareTo("rapidite")==0)
		{		
			entiteChoisieCroix.setRapidite(Integer.parseInt(value));
		}else{
		if(champ.compareTo("actifPiege")==0)
		{		
			entiteChoisieCroix.setActifPiege(stringToBoolean(value));
		}else{
		if(champ.compareTo("complexitePiege")==0)
		{
			entiteChoisieCroix.setComplexitePiege(Integer.parseInt(value));
		}else{
		if(champ.compareTo("complexiteActivable")==0)
		{
			entiteChoisieCroix.setComplexiteActivable(Integer.parseInt(value));
		}else{
		if(champ.compareTo("complexiteSerrure")==0)
		{
			entiteChoisieCroix.setComplexiteSerrure(Integer.parseInt(value));
		}else{
		if(champ.compareTo("texte")==0)
		{
			entiteChoisieCroix.setTexte(value);
		}else{
		if(champ.compareTo("texteE")==0)
		{
			entiteChoisieCroix.setTexteE(value);
		}else{
		if(champ.compareTo("transparent")==0)
		{
			entiteChoisieCroix.setTransparent(stringToBoolean(value));
		}else{
		if(champ.compareTo("resistanceMat")==0)
		{
			entiteChoisieCroix.setResistanceMat(Integer.parseInt(value));
		}else{
		if(champ.compareTo("structureMat")==0)
		{
			entiteChoisieCroix.setStructureMat(Integer.parseInt(value));
		}else{
		if(champ.compareTo("niveau")==0)
		{
			entiteChoisieCroix.setNiveau(Integer.parseInt(value));
		}else{
		if(champ.compareTo("unlocked")==0)
		{
			entiteChoisieCroix.setUnlocked(stringToBoolean(value));
		}else{
		
		if(champ.compareTo("typeSort")==0)
		{
			entiteChoisieCroix.setTypeSort(Integer.parseInt(value));
		}else{
		
		if(champ.compareTo("cursed")==0)
		{
			entiteChoisieCroix.setCursed(stringToBoolean(value));
		}else{	
			
		if(champ.compareTo("amovible")==0)
		{
			entiteChoisieCroix.setAmovible(stringToBoolean(value));
		}else{
		if(champ.compareTo("tileStr")==0)
		{
			entiteChoisieCroix.setTileStr(value);
		}else{
		if(champ.compareTo("tileStrMort")==0)
		{
			entiteChoisieCroix.setTileStrMort(value);
		}else{
		if(champ.compareTo("tileStrCasse")==0)
		{
			entiteChoisieCroix.setTileStrCasse(value);
		}else{
		if(champ.compareTo("tileStrFerme")==0)
		{
			entiteChoisieCroix.setTileFerme(value);
		}else{
		if(champ.compareTo("tileStrOuvert")==0)
		{
			entiteChoisieCroix.setTileOuvert(value);
		}else{
		if(champ.compareTo("tileStrCache")==0)
		{
			entiteChoisieCroix.setTileCache(value);
		}else{
			// An unknown name overwrites the typed text with "UNDER CONSTRUCTION". Nothing is
			// written to the entity.
			fieldTxtCROSS.setText("UNDER CONSTRUCTION");
		}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}
	}
/**
 * Gives false only for "0", or for "false" or "no" in any letter case. Every other string,
 * including "", "off" and "FALSE " with a trailing space, gives true.
 */
public boolean stringToBoolean(String str)
{
	if(str.equals("0")) return false; 
	else { 
		str = str.toLowerCase();
		if(str.equals("false"))
		{
			return false;
		}else{
			if(str.equals("no")){
				return false;
			}
			else
			{
				return true;
			}
			}
		}
}
public void updateSelectionJLabel(String txt)
{
	selectionJLabel.setText(txt);
}


/**
 * With false, empties the list, which chercheEntite uses for entities that hold nothing. With
 * true, rebuilds one label per item from either the container contents (classId 120) or the
 * creature equipment, and other entities end up with an empty list. Each label is the item's
 * trueNameE, or its nomE when trueNameE is empty.
 */
public void updateCONTENUCROSS(boolean b)
{
	if(b==false)
	{
		contenuVect.clear();
		contentLIST.setListData(contenuVect);
	}else{
		contenuVect.clear();
		contenuVect.trimToSize();
		if(entiteChoisieCroix.isClassId(120))
		{
			
			if(!entiteChoisieCroix.getContenu().isEmpty())
			{
				Enumeration e = entiteChoisieCroix.getContenu().elements();
				while(e.hasMoreElements())
				{
				try{
				Entite objet = (Entite)e.nextElement();
				
					// Example: an item with trueNameE "" and nomE "Rope" is listed as "Rope". An
					// item with trueNameE "Frost Blade" is listed as "Frost Blade".
					if(objet.getTrueNameE().compareTo("")!=0)
					{
						contenuVect.add(objet.getTrueNameE());
					}else{
						contenuVect.add(objet.getNomE());
					}
					

				}catch(NoSuchElementException exc){}
				}//fin while
			}
		}else
		{
			if(entiteChoisieCroix.isCreatureId()){
				if(!entiteChoisieCroix.getEquipementVect().isEmpty())
				{
					Enumeration e = entiteChoisieCroix.getEquipementVect().elements();
					while(e.hasMoreElements())
					{
					try{
					Entite objet = (Entite)e.nextElement();
					String etiquetteObjet="";
						if(objet.getTrueNameE().compareTo("")!=0)
						{
						etiquetteObjet = objet.getTrueNameE();
						}else{
						etiquetteObjet = objet.getNomE();
						}
						//verifier si c'est une arme ou une armure equipee
						if(entiteChoisieCroix.getArmeEquipe()!=null&&entiteChoisieCroix.getArmeEquipe().equals(objet))
						{
							etiquetteObjet = etiquetteObjet + " Equip";
						} 
						if(entiteChoisieCroix.getArmureEquipe()!=null&&entiteChoisieCroix.getArmureEquipe().equals(objet))
						{
							etiquetteObjet = etiquetteObjet + " Equip";
						}
						contenuVect.add(etiquetteObjet);
					}catch(NoSuchElementException exc){}
					}//fin while
				}
			}
		}
		// Setting the data replaces the list model and clears the selection, which triggers
		// valueChanged with no selected value.
		contentLIST.setListData(contenuVect);
	}
}
/**
 * Shows the spell held by the cross entity as its nomE plus "Level: n". chercheEntite calls this
 * only for entities of class EcritMagique, and the spell button calls it after setting a spell.
 */
public void updateSPELLCROSS()
{
	Spell s = entiteChoisieCroix.getSort();
	
	sortNomLbl.setText(s.getNomE());
	sortLVLLbl.setText("Level: " + new Integer(s.getNiveau()).toString());
}
/**
 * Chooses a class for the field list: the superclass when its name differs from "Entite", and the
 * entity's own class otherwise. getDeclaredFields returns only the fields declared by that one
 * class, not inherited ones, and those names become the CONSTRUCTOR choices.
 */
public void updateCONSTRUCTORCROSS()
{
	entiteChoisieCroix.getClass().getName();
	String superClStr = entiteChoisieCroix.getClass().getSuperclass().getName();
	Class cl;
	if(superClStr.compareTo("Entite")!=0)
	{
		cl = entiteChoisieCroix.getClass().getSuperclass();
	}else{
		cl = entiteChoisieCroix.getClass();
	}
	//Referencement des Constructeurs
	Constructor tabConstructeurs[] = cl.getConstructors();
		//Referencement des champs
		Field tabChamps[] = cl.getDeclaredFields();
		for(int i=0;i<tabConstructeurs.length;i++)
		{
		}
		for(int i=0;i<tabChamps.length;i++)
		{
		}
		// The field list is rebuilt on every search, so the dialog always reflects the entity now
		// under the cross.
		constructorLISTBuilderCROSS(tabChamps);
}
public void updateSelectedDesc(String txt)
{
	selectedDescCROSS.setText(txt);
}
/**
 * Reads the cross position from the cross itself (editeur.monde.perso). Among the entities in
 * that cell, the last one whose
 * classId is neither 10 nor 150 becomes entiteChoisieCroix; if none qualifies, the previous
 * selection is kept while the count shows 0.
 */
public void chercheEntite() {
	
		// The cross is the perso entity itself, so its own cell coordinates are the ones searched.
		int crossX = editeur.monde.perso.getCooX();
		int crossY = editeur.monde.perso.getCooY();
	
	int nbr = 0;
	// The grid is indexed [x][y], and each cell is a list searched from first to last. A later
	// qualifying entity therefore replaces an earlier one.
	if(editeur.monde.grille[crossX][crossY].isEmpty()!=true){
	for(int i =0;i<editeur.monde.grille[crossX][crossY].size();i++)
	{
	try{
		Entite objet = (Entite)editeur.monde.grille[crossX][crossY].get(i);
	
		if(objet.isClassId(10)==false&&objet.isClassId(150)==false){
			//on ignore les entites de classId 10 et 150
			entiteChoisieCroix=(Entite)editeur.monde.grille[crossX][crossY].get(i);
			nbr++;
		}
	}catch(NoSuchElementException exc){}
	}
	}
	// The count covers every qualifying entity, not only the one shown. Example: a chest and two
	// coins in a cell give "Objects# 3" while the last of the three is selected.
	nbrEntitesLbl.setText("Objects# "  + new Integer(nbr).toString());
	
	String classEn = entiteChoisieCroix.getClass().getName();
	String superClStr = entiteChoisieCroix.getClass().getSuperclass().getName();
	System.out.println("UTILISATION GETCLASS: "+classEn+" "+superClStr);
	Class cl;
	// For the description label, an entity whose superclass is not Entite is shown by its
	// superclass name. Example: a class extending valroNo.Creature shows "valroNo.Creature"; a
	// direct subclass of Entite shows its own name.
	if(superClStr.compareTo("valroNo.Entite")!=0)
	{
		cl = entiteChoisieCroix.getClass().getSuperclass();
	}else{
		cl = entiteChoisieCroix.getClass();
	}
		
		//Referencement des Champs de l'Entite
	updateSelectedDesc(cl.getName());
	updateCONSTRUCTORCROSS();
	// The spell labels are filled only when the exact class is EcritMagique. Every other class
	// shows "Cannot hold spell" and "n/a".
	if(classEn.compareTo("valroNo.EcritMagique")==0)
	{
		updateSPELLCROSS();
	}else{
		sortNomLbl.setText("Cannot hold spell");
		sortLVLLbl.setText("n/a");
		}
	//si l'entite trouve est un contenant ou une creature
		if(classEn.compareTo("valroNo.Contenant")==0||superClStr.compareTo("valroNo.Creature")==0){
			updateCONTENUCROSS(true);
		}else{
			updateCONTENUCROSS(false);
		}
		
		//debug creature
		if(superClStr.compareTo("valroNo.Creature")==0)
		{
			
			System.out.println("BaseDef " + entiteChoisieCroix.getBaseDef());
			System.out.println("DefArmure " + entiteChoisieCroix.getbonusDefArmure());
			System.out.println("DefModifiee " + entiteChoisieCroix.getDefModifiee());
			System.out.println("BaseAtk " + entiteChoisieCroix.getBaseAtk());
			System.out.println("AtkArme " + entiteChoisieCroix.getbonusAtkArme());
			System.out.println("AtkModifie " + entiteChoisieCroix.getAtkModifiee());
		}
		// The portrait always shows the entity's main tile. The open, broken and other tile
		// variants are not shown here.
		imageTileCROSS = entiteChoisieCroix.getTileStr();
		faceCROSS.updatePortrait(imageTileCROSS);
}

	public void setCxLb(int x)
	{
		cX.setText(new Integer(x).toString());
	}
	public void setCyLb(int y)
	{
		cY.setText(new Integer(y).toString());
	}
	public void setTxLb(int x)
	{
		tX.setText(new Integer(x).toString());
	}
	public void setTyLb(int y)
	{
		tY.setText(new Integer(y).toString());
	}
/**
 * Dispatches on the typed character, and a single key press can trigger several branches. Space
 * both searches and sets spaceBol; a digit moves the cross and then searches.
 */
public void keyPressed(KeyEvent e)
{
	//effacer les champs de mise a jour des champs
	fieldLbCROSS.setText("");
	// With the line above, this empties the field name and value on every key press. Any
	// unfinished field edit is lost once the panel gets a key.
	fieldTxtCROSS.setText("");
	char lettre = e.getKeyChar();
	if(lettre==' ')
	{
		chercheEntite();
	}
	// Directions follow a numeric keypad: 8 up (y-1), 2 down, 4 left, 6 right, 7 and 9 the upper
	// diagonals, 1 and 3 the lower ones.
	if(lettre=='8')
	{
		mouvement(8);
		chercheEntite();
	}
	if(lettre=='2')
	{
		mouvement(2);
		chercheEntite();
	}
	if(lettre=='6')
	{
		mouvement(6);
		chercheEntite();
	}
	if(lettre=='4')
	{
		mouvement(4);
		chercheEntite();
	}
	if(lettre=='7')
	{
		mouvement(7);
		chercheEntite();
	}
	if(lettre=='9')
	{
		mouvement(9);
		chercheEntite();
	}
	if(lettre=='3')
	{
		mouvement(3);
		chercheEntite();
	}
	if(lettre=='1')
	{
		mouvement(1);
		chercheEntite();
	}
	if(lettre=='e')
	{
		// equipBol is held only while 'e' stays down, so an equip click in the list must be made
		// with the key held.
		equipBol = true;
	}
	
	
	if(e.isControlDown())
	{
		// Control sets draggingBol whatever character came with it. keyReleased clears it.
		draggingBol = true;
	}
	
	if(lettre=='a')
	{
		rectangleBOL = true;
	}
	if(lettre==' ')
	{

		spaceBol = true;
	}
	//w -> copier l'entite selectionnee
	
	if(lettre=='w')
	{

		edf.copier(entiteChoisieCroix);
	}
	if(lettre=='S')
	{
		//sauver la carte sous ses coordonnees
		String coord="";
		// Example: wX 3, wY -1 and wZ 0 give the save name "x3y-1z0". Only uppercase 'S' saves,
		// and lowercase 's' does nothing.
		coord = "x"+wX.getText()+"y"+wY.getText()+"z"+wZ.getText();
	
		editeur.save(coord,this);
	}

	//changer tool
	if(lettre=='v')
	{
		// The three tool flags are set so that exactly one is true: v standard, b eraser (gomme),
		// n ground paint. The frame then redraws its tool buttons.
		edf.toolStandardBol=true;
		edf.toolGommeBol=false;
		edf.toolPaintGrndBol=false;
		edf.updateApparenceToolBoutons();
	}
	if(lettre=='b')
	{
		edf.toolStandardBol=false;
		edf.toolGommeBol=true;
		edf.toolPaintGrndBol=false;
		edf.updateApparenceToolBoutons();
	}
	if(lettre=='n')
	{
		edf.toolStandardBol=false;
		edf.toolGommeBol=false;
		edf.toolPaintGrndBol=true;
		edf.updateApparenceToolBoutons();
	}
	
}

/**
 * Any key release clears all four flags, even one set by a different key that is still held.
 */
public void keyReleased(KeyEvent e)
{
	rectangleBOL = false;
	draggingBol = false;
	spaceBol = false;
	equipBol = false;
}
public void keyTyped(KeyEvent e) {
	
}
/**
 * Moves the cross one cell in a keypad direction. A coordinate stays where it was if its new value
 * would be 9 or getTG()-10. Example: with getTG() 100, the cross can reach 10 to 89 on each axis,
 * and a step from 10 toward 9 is refused on that axis only.
 */
public void mouvement(int coor)
{
	int x2=0;
	int y2=0;
	int x = editeur.monde.perso.getCooX();
	int y = editeur.monde.perso.getCooY();
	if(coor==1)
	{
		x2= x - 1;
		y2= y + 1 ;
		// Each axis is checked on its own. A diagonal step against a border still slides along it;
		// for example, from (10, 50) key 7 goes to (10, 49).
		if(x2 == editeur.monde.getTG()-10 || x2 == 9)
		{
			x2=x;
		}
		if(y2 == editeur.monde.getTG()-10 || y2 == 9)
		{
			y2 = y;
		}
	}
	
	if(coor==2)
	{
	x2= x;
	y2= y + 1 ;
	if(x2 == editeur.monde.getTG()-10 || x2 == 9)
	{
		x2=x;
	}
	
	if(y2 == editeur.monde.getTG()-10 || y2 == 9)
	{
		y2 = y;
	}
	}
	
	if(coor==3)
	{
	x2= x + 1;
	y2= y + 1 ;
	if(x2 == editeur.monde.getTG()-10 || x2 == 9)
	{
		x2=x;
	}
	if(y2 == editeur.monde.getTG()-10 || y2 == 9)
	{
		y2 = y;
	}}
	
	if(coor==4)
	{
	x2= x - 1;
	y2= y ;
	if(x2 == editeur.monde.getTG()-10 || x2 == 9)
	{
		x2=x;
	}
	if(y2 == editeur.monde.getTG()-10 || y2 == 9)
	{
		y2 = y;
	}}
	if(coor==6)
	{
		x2= x + 1;
		y2= y ;
		if(x2 == editeur.monde.getTG()-10 || x2 == 9)
		{
			x2=x;
		}
		if(y2 == editeur.monde.getTG()-10 || y2 == 9)
		{
			y2 = y;
		}}
	if(coor==7)
	{
	x2= x - 1;
	y2= y - 1 ;
	if(x2 == editeur.monde.getTG()-10 || x2 == 9)
	{
		x2=x;
	}
	
	if(y2 == editeur.monde.getTG()-10 || y2 == 9)
	{
		y2 = y;
	}}
	if(coor==8)
	{
	x2= x;
	y2= y - 1 ;
	if(x2 == editeur.monde.getTG()-10 || x2 == 9)
	{
		x2=x;
	}
	if(y2 == editeur.monde.getTG()-10 || y2 == 9)
	{
		y2 = y;
	}}
	if(coor==9)
	{
	x2= x + 1;
	y2= y - 1 ;
	if(x2 == editeur.monde.getTG()-10 || x2 == 9)
	{
		x2=x;
	}
	if(y2 == editeur.monde.getTG()-10 || y2 == 9)
	{
		y2 = y;
	}
	
	}editeur.monde.grille[x][y].remove(editeur.monde.perso);
	// The cross is removed from its old cell before being added to the new one. When both axes
	// were refused, it is put back in the same cell but at the end of that cell's list.
	editeur.monde.grille[x2][y2].add(editeur.monde.perso);
	editeur.monde.perso.setCooX(x2);
	editeur.monde.perso.setCooY(y2);
	setCxLb(x2);
	setCyLb(y2);
}
/**
 * Moves the cross straight to (x2, y2) without the border rule that mouvement applies. The cross
 * labels are updated the same way, but no search is made.
 */
public void sautPerso(int x2, int y2)
{
	int x = editeur.monde.perso.getCooX();
	int y = editeur.monde.perso.getCooY();
	editeur.monde.grille[x][y].remove(editeur.monde.perso);
	editeur.monde.grille[x2][y2].add(editeur.monde.perso);
	editeur.monde.perso.setCooX(x2);
	editeur.monde.perso.setCooY(y2);
	setCxLb(x2);
	setCyLb(y2);
}
/**
 * Refills the field-name list in the order returned by reflection. That order is not specified, so
 * the dialog's default choice (the first entry) can differ between runs.
 */
public void constructorLISTBuilderCROSS(Field[] tabChamps)
{
	constructorCROSSLIST.clear();
	for(int i=0;i<tabChamps.length;i++)
	{
		constructorCROSSLIST.add(tabChamps[i].getName());
	}
}
/**
 * Handles every registered button by comparing the event source. Each branch ends by taking focus
 * back, so the numeric keys work again after a dialog.
 */
public void actionPerformed(ActionEvent e)
{
	Object source = e.getSource();
	
	  if (source == sortBtn) {
            if(edcp.sortCatalogue.size()>0)
            {
            	String cTab[] = new String[edcp.sortCatalogue.size()];
            	for(int i=0;i<cTab.length;i++)
            	{
            		Spell sp = (Spell)edcp.sortCatalogue.get(i);
            		cTab[i]=sp.getNomE();
            	}
            	// A cancelled dialog returns null, and the null check inside the loop then skips
            	// every spell.
            	String choixSort = (String)JOptionPane.showInputDialog(this,"Fields","SPELLS",JOptionPane.QUESTION_MESSAGE,null,cTab,cTab[0]);
                // Every spell whose nomE equals the choice is applied in turn. With duplicate
                // names, the last match is the one that stays.
                for(int i=0;i<edcp.sortCatalogue.size();i++)
            	{
            		Spell sp = (Spell)edcp.sortCatalogue.get(i);
            		if(choixSort!=null)
                    {
            		if(sp.getNomE().compareTo(choixSort)==0)
            		{
            			sortChoisi = sp;
            			// Only classId 50 entities receive the spell, and their niveau is
            			// overwritten with the spell's level.
            			if(entiteChoisieCroix.isClassId(50))
            			{
            				entiteChoisieCroix.setSort(sortChoisi);
            				entiteChoisieCroix.setNiveau(sortChoisi.getNiveau());
            				updateSPELLCROSS();
            			}
            		}
            		}
            	}
            }
			requestFocus();
	  }
	  // Writes the edited value using the field name shown in fieldLbCROSS.
	  if (source == fieldUPDATECROSS) {
			updateDuChamp();
			requestFocus();
	  }
	  // The chosen field name is shown in the label; a cancelled dialog leaves it as it was.
	  // updateDuChamp then reads that label to know which field to write.
	  if (source == constructorCROSSBtn) {
            if(constructorCROSSLIST.size()>0)
            {
            	String cTab[] = new String[constructorCROSSLIST.size()];
            	for(int i=0;i<cTab.length;i++)
            	{
            		cTab[i]=(String)constructorCROSSLIST.get(i);
            	}
            	String choixCross = (String)JOptionPane.showInputDialog(this,"Fields","CONSTRUCTOR",JOptionPane.QUESTION_MESSAGE,null,cTab,cTab[0]);
                if(choixCross!=null)
                {
                	fieldLbCROSS.setText(choixCross);
                	recuperationDuChamp(selectedDescCROSS.getText(), choixCross);
                }
            }
			requestFocus();
	  }
	  // Each image button opens the chooser in ./images/ with a code from 1 to 8.
	  // retourSelectionTile uses the same code to choose which path and portrait to update.
	  if (source == tileBtn) {
			new EDFileChooserAdvanced(this,"./images/", 1);
			requestFocus();
	  }
	 
	  if (source == tileMortBtn) {
			new EDFileChooserAdvanced(this,"./images/", 2);
			requestFocus();
	  }
	  
	  if (source == tileCasseBtn) {
			new EDFileChooserAdvanced(this,"./images/", 3);
			requestFocus();
	  }
	  
	  if (source == tileCacheBtn) {
			new EDFileChooserAdvanced(this,"./images/", 4);
			requestFocus();
	  }
	  
	  if (source == tileOuvertBtn) {
			new EDFileChooserAdvanced(this,"./images/", 5);
			requestFocus();
	  }
	  if (source == tileFermeBtn) {
			new EDFileChooserAdvanced(this,"./images/", 6);
			requestFocus();
	  }
	  if (source == tileOFFBtn) {
			new EDFileChooserAdvanced(this,"./images/", 7);
			requestFocus();
	  }
	  if (source == tileONBtn) {
			new EDFileChooserAdvanced(this,"./images/", 8);
			requestFocus();
	  }
}
/**
 * Turns a chosen file into a path relative to ./images by walking up the parent folders until one
 * named "images" is found. Example: .../images/mur/pierre/a.png gives "./images/mur/pierre/a.png".
 * A file directly inside images gives "./images/a.png"; a file outside any images folder reaches a
 * null parent and throws.
 */
public String assigneChemin(File file)
{
	String iTile="";
	ArrayList arDOS = new ArrayList();
	
	iTile= "./images";
	File ftemp = file.getParentFile();
	//on parcourt jusqu'a arriver au sous_dossier images
	while(ftemp.getName().compareTo("images")!=0){
		// Collects the folder names from the file's folder upward, so the nearest folder comes
		// first. Example: .../images/mur/pierre/a.png collects "pierre", then "mur".
		arDOS.add(ftemp.getName());
		ftemp = ftemp.getParentFile();
	}
	for(int i=0;i<arDOS.size();i++)
	{
	}
	//on remet le tout dans l'ordre, ce qui n'etait pas le cas plus tot
	for(int i=arDOS.size()-1;i>=0;i--)
	{
		// Walks the collected names backwards to restore top-down order. The example above then
		// builds "./images/mur/pierre".
		iTile=iTile+"/"+arDOS.get(i);
	}
	iTile=iTile+"/"+file.getName();
	return iTile;
}

/**
 * Stores the chosen file's images-relative path in the slot given by nbr and shows it in the
 * matching portrait. A code outside 1 to 8 changes nothing.
 */
public void retourSelectionTile(File file, int nbr)
{
	if(nbr==1)
	{
		imageTile = assigneChemin(file);
		face.updatePortrait(imageTile);
	}else{
		if(nbr==2)
		{
			imageTileMort = assigneChemin(file);
			faceMort.updatePortrait(imageTileMort);
		}else{
			if(nbr==3)
			{
				imageTileCasse = assigneChemin(file);
				faceCasse.updatePortrait(imageTileCasse);
			}else{
				if(nbr==4)
				{
					imageTileCache = assigneChemin(file);
					faceCache.updatePortrait(imageTileCache);
				}else{
					if(nbr==5)
					{
						imageTileOuvert = assigneChemin(file);
						faceOuvert.updatePortrait(imageTileOuvert);
					}else{
						if(nbr==6)
						{
							imageTileFerme = assigneChemin(file);
							faceFerme.updatePortrait(imageTileFerme);
						}else{
							if(nbr==7)
							{
								imageTileOFF = assigneChemin(file);
								faceOFF.updatePortrait(imageTileOFF);
							}else{
								if(nbr==8)
								{
									imageTileON = assigneChemin(file);
									faceON.updatePortrait(imageTileON);
								}
							}}}}}}}
	// Focus returns to the panel after the chooser, so keyboard moves work again.
	requestFocus();
}
}
