/*
 * Builds and drives the main editor window: a toolbar of editing tools and level generators, menus
 * for catalogs, filters and display toggles, and the map panel whose mouse events edit the level.
 * Mouse handlers on the panel's view turn pixel positions into grid cells with Cterrain and then
 * add, remove, move or repaint what sits there in editeur.monde. The handlers behave according to
 * whichever tool flag is set; actionPerformed sets those flags and calls
 * updateApparenceToolBoutons so the white button always marks the tool in use. Entities are placed
 * as clones of editeur.entiteChoisie, which copier fills, stamped with the tile paths held on the
 * panel.
 */
package valroNo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class EDFrame extends JFrame implements ActionListener
{
/**
 * Pixel position of the most recent mouse press on the view, recorded in mousePressed.
 */
Point premierPtPressed;
/**
 * Grid cells, as Point objects, that mouseReleased walks over to erase or place entities in bulk
 * when a rectangle selection has been drawn.
 */
ArrayList selectionARRECT = new ArrayList();
/**
 * Last pixel position of the mouse over the view, updated on every move and drag.
 */
int mouseX = 0;
int mouseY = 0;
/**
 * Pixel position where the middle button went down; middle-button drags measure their direction
 * from this point.
 */
Point firstPointMoveMap = new Point(0,0);
/**
 * Counts middle-button drag events so the map scrolls once every fifth event rather than on each
 * one.
 */
int aCoupMoveMap = 0;

/**
 * Background for tool buttons that are not selected; the selected tool is shown in white instead.
 */
Color couleurDefaut = new Color(201,202,169);

/**
 * Entity lifted off the grid by a press in dragging mode; it is held here, outside the grid, until
 * the release puts it back at the new cell.
 */
Entite objetDEPLACE;

/**
 * Shared editor state: the world grid, the character position, the chosen entity and the load,
 * save and level-building operations.
 */
final Editeur editeur;

JMenuBar mnbBarre;
JMenu mnuMenu, mnuMenu2, mnuMenu3, mnuMenu4;
	/**
	 * Object catalog items; actionPerformed matches them by their label text, so a label change
	 * must be mirrored in the matching string comparison.
	 */
	JMenuItem mniCreatures = new JMenuItem("Creatures");
	JMenuItem mniTraps = new JMenuItem("Traps");
    	JMenuItem mniContainers = new JMenuItem("Containers");
    	JMenuItem mniWeapons = new JMenuItem("Weapons");
    	JMenuItem mniArmors = new JMenuItem("Armors");
	JMenuItem mniTools = new JMenuItem("Tools");
    	JMenuItem mniComestibles = new JMenuItem("Comestibles");
    	JMenuItem mniMagicalWrits = new JMenuItem("Magical writs");
    	JMenuItem mniSpells = new JMenuItem("Spells");
    	JMenuItem mniActivables = new JMenuItem("Activables");
    	JMenuItem mniObstacles = new JMenuItem("Obstacles");
    	JMenuItem mniEscaliers = new JMenuItem("Stairs");
    	JMenuItem mniGates = new JMenuItem("Gates");
    	JMenuItem mniPassages = new JMenuItem("Ways");
    	JMenuItem mniWater = new JMenuItem("Water");
    	JMenuItem mniSurfaces = new JMenuItem("Grounds");
    	JMenuItem mniVraiVide = new JMenuItem("Void");
    	JMenuItem mniEcrits = new JMenuItem("Writs");
    	
/**
 * File menu items, also matched by label text in actionPerformed.
 */
JMenuItem mniNEW = new JMenuItem("New");
JMenuItem mniLOAD = new JMenuItem("Load");
JMenuItem mniSAVE = new JMenuItem("Save");
JMenuItem mniHELP = new JMenuItem("HELP");
JMenuItem mniQuitter = new JMenuItem("Exit");

/**
 * Main panel holding the map view, the tile previews and the coordinate fields read by these
 * handlers.
 */
EDMainPanel edmp;
public EDMainPanel getEdmp()
{
	return edmp;
}

/**
 * Tool flags; each tool button sets exactly one of its flags true and the rest false, and the
 * mouse handlers branch on them.
 */
Boolean toolStandardBol = true;
Boolean toolGommeBol = false;
Boolean toolPaintGrndBol = false;
Boolean toolPaintInteriorBol = false;
Boolean toolPaintStepSoundBol = false;
Boolean toolRemplisseurRectBol = false;
Boolean toolRemplisseurLineBol = false;
/**
 * Buttons given an icon and no text fire an empty action command, so actionPerformed recognises
 * all toolbar buttons by source object, not by text.
 */
JToolBar toolbar = new JToolBar();
JButton toolStandard = new JButton(new ImageIcon("./imagesEditeur/standard.gif"));
JButton toolGomme = new JButton(new ImageIcon("./imagesEditeur/pioche.gif"));
JButton toolPaintGrnd = new JButton("Paint Tile");
JButton toolPaintInterior = new JButton("Paint Interior");
JButton toolPaintStepSound = new JButton("Paint StepSound");
JButton groundType = new JButton("Ground Type");
JButton toolClearAll = new JButton(new ImageIcon("./imagesEditeur/clearAll.gif"));
JButton toolNEWDungeon = new JButton(new ImageIcon("./imagesEditeur/floor33.gif"));
JButton toolNEWRANDOMDungeon = new JButton(new ImageIcon("./imagesEditeur/randomDun.gif"));
JButton toolNEWOutdoor_EMPTY = new JButton(new ImageIcon("./imagesEditeur/ground0.gif"));
JButton toolNEWOutdoor_FILLED = new JButton(new ImageIcon("./imagesEditeur/ground0filled.gif"));
JButton toolNEWSky = new JButton(new ImageIcon("./imagesEditeur/sky.jpg"));
JButton toolFillOutdoorForestAll = new JButton(new ImageIcon("./imagesEditeur/filforest.gif"));
JButton toolFillOutdoorCityAll = new JButton(new ImageIcon("./imagesEditeur/filcity.gif"));
/**
 * Filter check items for hidden, broken or dead, and inside entities; their state is mirrored into
 * the three filtreXXXBol fields.
 */
JCheckBoxMenuItem chmniHidden = new JCheckBoxMenuItem("Hidden");
JCheckBoxMenuItem chmniBroken = new JCheckBoxMenuItem("Broken/Dead");
JCheckBoxMenuItem chmniInside = new JCheckBoxMenuItem("Inside");
JCheckBoxMenuItem chmniASCII = new JCheckBoxMenuItem("ASCII");
/**
 * Filter flags copied from the Informations check items; all start off, matching the items'
 * initial unchecked state.
 */
boolean filtreHiddenBol = false;
boolean filtreBrokenBol = false;
boolean filtreInsideBol = false;
/**
 * Display flags, one per object category, copied from the Displays check items; all start on, as
 * the items are created selected.
 */
boolean creaturesJCMI_Bol = true;
boolean trapsJCMI_Bol = true;
boolean containersJCMI_Bol = true;
boolean weaponsJCMI_Bol = true;
boolean armorsJCMI_Bol = true;
boolean toolsJCMI_Bol = true;
boolean comestiblesJCMI_Bol = true;
boolean magicwritsJCMI_Bol = true;
boolean spellsJCMI_Bol = true;
boolean activableJCMI_Bol = true;
boolean obstacleJCMI_Bol = true;
boolean stairsJCMI_Bol = true;
boolean gatesJCMI_Bol = true;
boolean waysJCMI_Bol = true;
boolean waterJCMI_Bol = true;
boolean groundsJCMI_Bol = true;
boolean voidJCMI_Bol = true;
boolean writsJCMI_Bol = true;
/**
 * Display check items; created in the constructor and all reset to selected by the ALL item.
 */
JCheckBoxMenuItem creaturesJCMI;
JCheckBoxMenuItem trapsJCMI;
JCheckBoxMenuItem containersJCMI;
JCheckBoxMenuItem weaponsJCMI;
JCheckBoxMenuItem armorsJCMI;
JCheckBoxMenuItem toolsJCMI;
JCheckBoxMenuItem comestiblesJCMI;
JCheckBoxMenuItem magicwritsJCMI;
JCheckBoxMenuItem spellsJCMI;
JCheckBoxMenuItem activableJCMI;
JCheckBoxMenuItem obstacleJCMI;
JCheckBoxMenuItem stairsJCMI;
JCheckBoxMenuItem gatesJCMI;
JCheckBoxMenuItem waysJCMI;
JCheckBoxMenuItem waterJCMI;
JCheckBoxMenuItem groundsJCMI;
JCheckBoxMenuItem voidJCMI;
JCheckBoxMenuItem writsJCMI;
/**
 * Plain item, not a check box, that turns every display category back on at once.
 */
JMenuItem ALLJCMI;

/**
 * Builds the window in a fixed order: toolbar, menu bar, main panel, then the mouse listeners,
 * which need edmp and edmp.edt to exist already.
 */
public EDFrame(Editeur ed)
{
    editeur = ed;

    // The content pane uses BorderLayout, so the toolbar goes NORTH and the main panel, added
    // without a constraint, fills the centre.
    Container c = getContentPane();
    toolStandard.setToolTipText("Add");
    toolGomme.setToolTipText("Erase");
    toolPaintGrnd.setToolTipText("Paint Tile");
    toolPaintInterior.setToolTipText("Paint Interior");
    toolPaintStepSound.setToolTipText("Paint StepSound");
    toolClearAll.setToolTipText("Clear All");
    toolNEWDungeon.setToolTipText("New Dungeon level");
    toolNEWRANDOMDungeon.setToolTipText("New Random Dungeon");
    toolNEWOutdoor_EMPTY.setToolTipText("New Empty Outdoor level");
    toolNEWOutdoor_FILLED.setToolTipText("New Filled Outdoor level");
    toolNEWSky.setToolTipText("New Sky level");
    toolFillOutdoorForestAll.setToolTipText("Fill with random forest");
    toolFillOutdoorCityAll.setToolTipText("Fill with random city");

    // Every tool button starts in the unselected colour; updateApparenceToolBoutons later whitens
    // the active one.
    toolStandard.setBackground(couleurDefaut);
    toolGomme.setBackground(couleurDefaut);
    toolPaintGrnd.setBackground(couleurDefaut);
    toolPaintInterior.setBackground(couleurDefaut);
    toolPaintStepSound.setBackground(couleurDefaut);
    toolClearAll.setBackground(couleurDefaut);
    toolNEWDungeon.setBackground(couleurDefaut);
    toolNEWRANDOMDungeon.setBackground(couleurDefaut);
    toolNEWOutdoor_EMPTY.setBackground(couleurDefaut);
    toolNEWOutdoor_FILLED.setBackground(couleurDefaut);
    toolNEWSky.setBackground(couleurDefaut);
    toolFillOutdoorForestAll.setBackground(couleurDefaut);
    toolFillOutdoorCityAll.setBackground(couleurDefaut);

    // Toolbar order: add and erase tools, then clear and level generators, then the painting tools
    // and the ground type picker.
    toolbar.add(toolStandard);
    toolbar.add(toolGomme);

    toolbar.add(toolClearAll);
    toolbar.add(toolNEWRANDOMDungeon);
    toolbar.add(toolNEWDungeon);
    toolbar.add(toolNEWOutdoor_EMPTY);
    toolbar.add(toolNEWOutdoor_FILLED);
    toolbar.add(toolNEWSky);
    toolbar.add(toolFillOutdoorForestAll);
    toolbar.add(toolFillOutdoorCityAll);

    toolbar.add(toolPaintGrnd);
    toolbar.add(toolPaintInterior);
    toolbar.add(toolPaintStepSound);
    toolbar.add(groundType);

    // This frame is the single listener for every button and menu item, and actionPerformed tells
    // them apart.
    toolStandard.addActionListener(this);
    toolGomme.addActionListener(this);
    toolPaintGrnd.addActionListener(this);
    toolPaintInterior.addActionListener(this);
    toolPaintStepSound.addActionListener(this);
    groundType.addActionListener(this);
    toolClearAll.addActionListener(this);
    toolFillOutdoorForestAll.addActionListener(this);
    toolFillOutdoorCityAll.addActionListener(this);
    toolNEWRANDOMDungeon.addActionListener(this);
    toolNEWDungeon.addActionListener(this);
    toolNEWOutdoor_EMPTY.addActionListener(this);
    toolNEWOutdoor_FILLED.addActionListener(this);
    toolNEWSky.addActionListener(this);

    // The toolbar is docked at the top of the window and laid out horizontally.
    c.add(toolbar, BorderLayout.NORTH);
    toolbar.setOrientation(SwingConstants.HORIZONTAL);

    // The menu bar holds four menus: file actions, object catalogs, filters and display toggles.
    mnbBarre = new JMenuBar();
    setJMenuBar(mnbBarre);

    // File menu; its items are handled by their label text ("New", "Load", "Save", "HELP",
    // "Exit").
    mnuMenu = new JMenu("Menu");
    mnbBarre.add(mnuMenu);

    mnuMenu.add(mniNEW);
    mniNEW.addActionListener(this);
    mnuMenu.add(mniLOAD);
    mniLOAD.addActionListener(this);
    mnuMenu.add(mniSAVE);
    mniSAVE.addActionListener(this);
    mnuMenu.add(mniHELP);
    mniHELP.addActionListener(this);
    mnuMenu.add(mniQuitter);
    mniQuitter.addActionListener(this);

    // Object menu: each item makes the catalog panel list one category.
    mnuMenu2 = new JMenu("Objects");
    mnbBarre.add(mnuMenu2);

    mnuMenu2.add(mniCreatures);
    mniCreatures.addActionListener(this);
    mnuMenu2.add(mniTraps);
    mniTraps.addActionListener(this);
    mnuMenu2.add(mniContainers);
    mniContainers.addActionListener(this);
    mnuMenu2.add(mniWeapons);
    mniWeapons.addActionListener(this);
    mnuMenu2.add(mniArmors);
    mniArmors.addActionListener(this);
    mnuMenu2.add(mniTools);
    mniTools.addActionListener(this);
    mnuMenu2.add(mniComestibles);
    mniComestibles.addActionListener(this);
    mnuMenu2.add(mniMagicalWrits);
    mniMagicalWrits.addActionListener(this);
    mnuMenu2.add(mniSpells);
    mniSpells.addActionListener(this);
    mnuMenu2.add(mniActivables);
    mniActivables.addActionListener(this);
    mnuMenu2.add(mniObstacles);
    mniObstacles.addActionListener(this);
    mnuMenu2.add(mniEscaliers);
    mniEscaliers.addActionListener(this);
    mnuMenu2.add(mniGates);
    mniGates.addActionListener(this);
    mnuMenu2.add(mniPassages);
    mniPassages.addActionListener(this);
    mnuMenu2.add(mniWater);
    mniWater.addActionListener(this);
    mnuMenu2.add(mniSurfaces);
    mniSurfaces.addActionListener(this);
    mnuMenu2.add(mniVraiVide);
    mniVraiVide.addActionListener(this);
    mnuMenu2.add(mniEcrits);
    mniEcrits.addActionListener(this);


    // Informations menu: check items that set the hidden, broken and inside filter flags.
    mnuMenu3 = new JMenu("Informations");
    mnbBarre.add(mnuMenu3);

    mnuMenu3.add(chmniHidden);
    mnuMenu3.add(chmniBroken);
        mnuMenu3.add(chmniInside);

    chmniHidden.addActionListener(this);
    chmniBroken.addActionListener(this);
        chmniInside.addActionListener(this);

        chmniHidden.setSelected(false);
        chmniBroken.setSelected(false);
    chmniInside.setSelected(false);


    // Displays menu: the ASCII toggle, one check item per category, and ALL; it is added to the
    // bar only after it is filled.
    mnuMenu4 = new JMenu("Displays");
    mnuMenu4.add(chmniASCII);
    chmniASCII.setSelected(false);
    chmniASCII.addActionListener(this);

    // Each category item starts selected, in line with its display flag starting true.
    creaturesJCMI = new JCheckBoxMenuItem("Display Creatures");
    mnuMenu4.add(creaturesJCMI);
    creaturesJCMI.setSelected(true);
    creaturesJCMI.addActionListener(this);
    trapsJCMI = new JCheckBoxMenuItem("Display Traps");
    mnuMenu4.add(trapsJCMI);
    trapsJCMI.setSelected(true);
    trapsJCMI.addActionListener(this);
    containersJCMI = new JCheckBoxMenuItem("Display Containers");
    mnuMenu4.add(containersJCMI);
    containersJCMI.setSelected(true);
    containersJCMI.addActionListener(this);
    weaponsJCMI = new JCheckBoxMenuItem("Display Weapons");
    mnuMenu4.add(weaponsJCMI);
    weaponsJCMI.setSelected(true);
    weaponsJCMI.addActionListener(this);
    armorsJCMI = new JCheckBoxMenuItem("Display Armors");
    mnuMenu4.add(armorsJCMI);
    armorsJCMI.setSelected(true);
    armorsJCMI.addActionListener(this);
    toolsJCMI = new JCheckBoxMenuItem("Display Tools");
    mnuMenu4.add(toolsJCMI);
    toolsJCMI.setSelected(true);
    toolsJCMI.addActionListener(this);
    comestiblesJCMI = new JCheckBoxMenuItem("Display Comestibles");
    mnuMenu4.add(comestiblesJCMI);
    comestiblesJCMI.setSelected(true);
    comestiblesJCMI.addActionListener(this);
    magicwritsJCMI = new JCheckBoxMenuItem("Display Magical Writs");
    mnuMenu4.add(magicwritsJCMI);
    magicwritsJCMI.setSelected(true);
    magicwritsJCMI.addActionListener(this);
    spellsJCMI = new JCheckBoxMenuItem("Display Spells");
    mnuMenu4.add(spellsJCMI);
    spellsJCMI.setSelected(true);
    spellsJCMI.addActionListener(this);
    activableJCMI = new JCheckBoxMenuItem("Display Activable");
    mnuMenu4.add(activableJCMI);
    activableJCMI.setSelected(true);
    activableJCMI.addActionListener(this);
    obstacleJCMI = new JCheckBoxMenuItem("Display Obstacles");
    mnuMenu4.add(obstacleJCMI);
    obstacleJCMI.setSelected(true);
    obstacleJCMI.addActionListener(this);
    stairsJCMI = new JCheckBoxMenuItem("Display Stairs");
    mnuMenu4.add(stairsJCMI);
    stairsJCMI.setSelected(true);
    stairsJCMI.addActionListener(this);
    gatesJCMI = new JCheckBoxMenuItem("Display Gates");
    mnuMenu4.add(gatesJCMI);
    gatesJCMI.setSelected(true);
    gatesJCMI.addActionListener(this);
    waysJCMI = new JCheckBoxMenuItem("Display Ways");
    mnuMenu4.add(waysJCMI);
    waysJCMI.setSelected(true);
    waysJCMI.addActionListener(this);
    waterJCMI = new JCheckBoxMenuItem("Display Water");
    mnuMenu4.add(waterJCMI);
    waterJCMI.setSelected(true);
    waterJCMI.addActionListener(this);
    groundsJCMI = new JCheckBoxMenuItem("Display Grounds");
    mnuMenu4.add(groundsJCMI);
    groundsJCMI.setSelected(true);
    groundsJCMI.addActionListener(this);
    voidJCMI = new JCheckBoxMenuItem("Display Void");
    mnuMenu4.add(voidJCMI);
    voidJCMI.setSelected(true);
    voidJCMI.addActionListener(this);
    writsJCMI = new JCheckBoxMenuItem("Display Writs");
    mnuMenu4.add(writsJCMI);
    writsJCMI.setSelected(true);
    writsJCMI.addActionListener(this);
    // ALL selects every category item and sets every display flag back to true.
    ALLJCMI = new JMenuItem("ALL");
    mnuMenu4.add(ALLJCMI);
    ALLJCMI.addActionListener(this);

    mnbBarre.add(mnuMenu4);

    // The main panel takes both the editor and this frame, and the view listeners below reach into
    // it through edmp.edt.
    edmp = new EDMainPanel(ed, this);
    c.add(edmp);
    setTitle("CryptRL-Editor UNDER CONSTRUCTION");
    // Width is 32 tiles of 32 pixels, 1024 pixels; height is 600 plus 150 for the toolbar and
    // controls.
    setSize((32*32), 600 + 150);
    setVisible(true);

    // A click anywhere on the frame gives keyboard focus back to the main panel.
    addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent m)
        {
            edmp.requestFocus();
        }
    });
    // Mouse handling on the map view: clicks add, remove or jump, presses and releases move
    // entities or apply a rectangle selection.
    edmp.edt.addMouseListener(new MouseAdapter(){
	public void mouseClicked(MouseEvent m)
	{
	    int x = m.getX();
	    int y = m.getY();
	    Point pt = Cterrain(new Point(x,y));

	    // Left click with the add tool places a clone of the chosen entity on the clicked cell,
	    // unless space mode is on or nothing is chosen.
	    if (((m.getModifiers() & InputEvent.BUTTON1_MASK) != 0) && toolStandardBol && edmp.spaceBol == false && editeur.entiteChoisie != null ){ajouterENTITE(pt);}
	    // Right click removes only the topmost entity of a non-empty cell, the last one in its
	    // list; entities with class id 10 or 150 are left in place.
	    if (((m.getModifiers() & InputEvent.BUTTON3_MASK) != 0) && !editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].isEmpty())
	    {
		Entite objet = (Entite)editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].get(editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].size() - 1);
		if( (objet.isClassId(10) == false) && (objet.isClassId(150) == false) ){editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].remove(objet);}
	    }
	    // In space mode a left click sends the character straight to the clicked cell.
	    if ( ((m.getModifiers() & InputEvent.BUTTON1_MASK) != 0) && edmp.spaceBol == true ) { Point ptS = Cterrain(new Point(x,y));edmp.sautPerso((int)ptS.getX(),(int)ptS.getY()); }
	}
	// A press records its pixel position; in dragging mode with the add tool it also lifts the top
	// entity off its cell, and a middle press marks the start of a map scroll.
	public void mousePressed(MouseEvent m)
	{
	    int x = m.getX();
	    int y = m.getY();
	    premierPtPressed = new Point(x,y);
	    Point pt = Cterrain(new Point(x,y));

	    // Only a non-empty cell whose top entity is not of class id 10 or 150 can be lifted;
	    // otherwise objetDEPLACE stays as it was.
	    if (edmp.draggingBol && toolStandardBol)
	    {
		if( !editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].isEmpty() )
		{
		    // The entity is removed from its cell here, so between press and release it exists
		    // only in objetDEPLACE.
		    Entite objet = (Entite)editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].get(editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].size() - 1);
		    if( (objet.isClassId(10) == false) && (objet.isClassId(150) == false) )
		    {
			objetDEPLACE = objet;
			editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].remove(objetDEPLACE);
		    }
		}
	    }
	    // Middle press stores the anchor that mouseDragged compares later positions against to
	    // choose a scroll direction.
	    if ( (m.getModifiers() & InputEvent.BUTTON2_MASK) != 0 ){firstPointMoveMap = new Point(x,y);}

	    // Keeps keyboard focus on the main panel after each press on the view.
	    edmp.requestFocus();
	}
	// A release first drops any lifted entity, then applies the erase or add tool to each selected
	// cell, and finally clears the drawn rectangle.
	public void mouseReleased(MouseEvent m)
	{
	    int x = m.getX();
	    int y = m.getY();
	    Point pt = Cterrain(new Point(x,y));

	    // The dropped entity gets the release cell as its coordinates before it is added to that
	    // cell's list, on top of whatever is already there.
	    if ( edmp.draggingBol && (objetDEPLACE != null) && toolStandardBol )
	    {
		objetDEPLACE.setCooX((int)pt.getX());
		objetDEPLACE.setCooY((int)pt.getY());
		editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].add(objetDEPLACE);
		objetDEPLACE = null;
	    }

		// Bulk work runs only when a selection exists and a rectangle was drawn during this drag.
		if(selectionARRECT.size() > 0 && edmp.edt.arRectangle.size() > 0 )
		{
	    		// Erase over the selection removes the top entity of each non-empty cell, skipping
	    		// class ids 10 and 150, just as a right click does on one cell.
	    		if ( (edmp.draggingBol==false) && toolGommeBol )
	    		{
	    			for(int i =0; i<selectionARRECT.size(); i++)
		       		{
					Point ptS = (Point)selectionARRECT.get(i);
		       			if( !editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].isEmpty() )
				 	{
					    Entite objet = (Entite)editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].get(editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].size() - 1);
					    if( (objet.isClassId(10) == false) && (objet.isClassId(150) == false) )
					    {editeur.monde.grille[(int)ptS.getX()][(int)ptS.getY()].remove(objet);}
					}
	       			}
	    		}
	    		if (toolPaintGrndBol)
	    		{
	    			for(int i =0; i<selectionARRECT.size(); i++)
		       		{
		       			Point ptS = (Point)selectionARRECT.get(i);
		       		}
	    		}
			// Add over the selection places one clone of the chosen entity on every selected cell
			// through ajouterENTITE.
			if ( (edmp.draggingBol==false) && toolStandardBol && editeur.entiteChoisie != null && (edmp.spaceBol == false) )
			{
				for(int i =0; i<selectionARRECT.size(); i++)
		       		{
					Point ptS = (Point)selectionARRECT.get(i);
					ajouterENTITE(ptS);
				}
			}
		}
		// The drawn rectangle points are cleared on every release, so the next drag starts a fresh
		// rectangle.
		edmp.edt.arRectangle.clear();
	}
    });
    // Motion handling: both moves and drags update the panel's cell coordinate labels; drags also
    // draw the rectangle, erase, paint or scroll.
    edmp.edt.addMouseMotionListener(new MouseMotionAdapter(){
	// Shows the grid cell under the pointer, worked out by Cterrain from the pixel position.
	public void mouseMoved(MouseEvent m)
	{
	    mouseX = m.getX();
	    mouseY = m.getY();
	    int x = m.getX();
	    int y = m.getY();
	    Point pt = Cterrain(new Point(x,y));
	    edmp.setTxLb((int)pt.getX());
	    edmp.setTyLb((int)pt.getY());
	}
	// During a drag, each event is applied to the cell under the pointer, so painting and erasing
	// follow the pointer's path cell by cell.
	public void mouseDragged(MouseEvent m)
	{
	    mouseX = m.getX();
	    mouseY = m.getY();
	    int x = m.getX();
	    int y = m.getY();
	    Point pt = Cterrain(new Point(x,y));
	    edmp.setTxLb((int)pt.getX());
	    edmp.setTyLb((int)pt.getY());

		// In rectangle mode any non-middle drag appends the raw pixel position, not a cell, to the
		// view's rectangle points.
		if( ( (m.getModifiers() & InputEvent.BUTTON2_MASK) == 0 ) && edmp.rectangleBOL == true )
		{edmp.edt.arRectangle.add(new Point(x,y));}
	    // Dragging with the erase tool outside rectangle mode removes the top entity of each cell
	    // passed over, with the same class id exclusions as elsewhere.
	    if ( (edmp.draggingBol==false) && toolGommeBol && ( (m.getModifiers() & InputEvent.BUTTON2_MASK) == 0 ) && (edmp.rectangleBOL == false) )
	    {
	       if( !editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].isEmpty() )
		   {
		       Entite objet = (Entite)editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].get(editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].size() - 1);
		       if( (objet.isClassId(10) == false) && (objet.isClassId(150) == false) )
		       {editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].remove(objet);}
		   }
	    }

	    // Tile painting replaces the cell's Ground with a new one using the panel's current tile
	    // path but keeping the old step sound and interior values.
	    if (toolPaintGrndBol && ( (m.getModifiers() & InputEvent.BUTTON2_MASK) == 0 ) && (edmp.rectangleBOL == false) )
	    {
	    	Ground gro = new Ground (edmp.imageTile,
			                         editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()].getBruitagPas(),
			                         editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()].getInterieur());
			editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()] = gro;
	    }
	    // With the interior tool, a right-button drag marks cells as not interior; tile and step
	    // sound are carried over unchanged.
	    if (toolPaintInteriorBol && ( (m.getModifiers() & InputEvent.BUTTON3_MASK) != 0 ) && (edmp.rectangleBOL == false) )
	    {
			Ground gro = new Ground(editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()].getTileStr(),
			                   	    editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()].getBruitagPas(), false);
			editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()] = gro;
	    }
	    // With the interior tool, a left-button drag marks cells as interior, the counterpart of
	    // the right-button case above.
	    if (toolPaintInteriorBol && ( (m.getModifiers() & InputEvent.BUTTON1_MASK) != 0 ) && (edmp.rectangleBOL == false) )
	    {
			Ground gro = new Ground(editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()].getTileStr(),
				                    editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()].getBruitagPas(), true);
			editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()] = gro;
	    }
	    // Step sound painting reads the panel's text field as an int on every drag event, so the
	    // field must hold a whole number while this tool is used.
	    if (toolPaintStepSoundBol && ( (m.getModifiers() & InputEvent.BUTTON2_MASK) == 0 ) && (edmp.rectangleBOL == false) )
	    {
			Ground gro = new Ground( editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()].getTileStr(),
			                         Integer.parseInt(edmp.stepSoundTXT.getText()),
			                         editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()].getInterieur() );
			editeur.monde.groundsGrid[(int)pt.getX()][(int) pt.getY()] = gro;
	    }

	    // Middle-button drag scrolls the map in the direction of the drag (numeric keypad layout)
	    if ( (m.getModifiers() & InputEvent.BUTTON2_MASK) != 0 )
	    {
	    	// direction follows the numeric keypad: 7 8 9 on top, 4 5 6 in the middle, 1 2 3 at
	    	// the bottom, with 5 meaning no scroll.
	    	int fx = (int)firstPointMoveMap.getX(); int fy = (int)firstPointMoveMap.getY(), direction = 5, dx = 0, dy = 0;
	    	// Each axis gets a 32-pixel dead zone around the anchor: with fx 100, x 50 is below 68
	    	// so dx is 4, and x 120 is inside the zone so dx is 5; a point exactly 32 pixels off
	    	// matches no branch and leaves dx at 0.
	    	if (x<fx-(32)){dx=4;} else if (x==fx || ((x < fx + (32)) && (x > fx - (32)))){dx=5;} else if (x>fx + (32)){dx=6;}
	    	if (y<fy-(32)){dy=8;} else if (y==fy || ((y < fy + (32)) && (y > fy - (32)))){dy=5;} else if (y>fy + (32)){dy=2;}
	    	// The axis pair picks the keypad key, e.g. dx 4 and dy 8 give 7, up and to the left; a
	    	// pair with a 0 matches no line, so direction stays 5.
	    	if (dx==4 && dy==8){ direction = 7;}
	    	if (dx==5 && dy==8){ direction = 8;}
	    	if (dx==6 && dy==8){ direction = 9;}
	    	if (dx==4 && dy==5){ direction = 4;}
	    	if (dx==5 && dy==5){ direction = 5;}
	    	if (dx==6 && dy==5){ direction = 6;}
	    	if (dx==4 && dy==2){ direction = 1;}
	    	if (dx==5 && dy==2){ direction = 2;}
	    	if (dx==6 && dy==2){ direction = 3;}

	    	// Counting drag events slows scrolling, since drag events arrive far more often than
	    	// one per tile.
	    	aCoupMoveMap++;

	    	// On every fifth event the map moves one step if a direction was chosen, the panel
	    	// refreshes its entity lookup, and the counter resets.
	    	if (( aCoupMoveMap % 5) == 0)
	    	{
	    		if (direction!=5){edmp.mouvement(direction);edmp.chercheEntite();}
	    		aCoupMoveMap = 0;
	    	}
	    }

	}
    });
}
// Converts a pixel position on the view into grid coordinates, relative to the character's position
public Point Cterrain(Point pt)
{
    // The character's cell is the centre of the view; the pixel offsets 288 and 224 mark that
    // centre, and tiles are 32 pixels wide.
    int persoX = editeur.monde.perso.getCooX();
    int persoY = editeur.monde.perso.getCooY();
    // The division is done on doubles and the sum is cut to int afterwards: with the character at
    // (50, 40), pixel (320, 256) gives (51, 41), and pixel (270, 224) gives 50 minus 0.5625, cut
    // down to 49.
    int mousePtX = (int)(persoX + ((pt.getX()-288)/32));
    int mousePtY = (int)(persoY + ((pt.getY()-224)/32));
    return new Point(mousePtX,mousePtY);
}
/**
 * Shows the active tool by painting its button white and every other painting or editing tool
 * button in the default colour.
 */
public void updateApparenceToolBoutons()
{
    if (toolStandardBol){toolStandard.setBackground(Color.white);}
    else {toolStandard.setBackground(couleurDefaut);}

    if (toolGommeBol){toolGomme.setBackground(Color.white);}
    else {toolGomme.setBackground(couleurDefaut);}

    if (toolPaintGrndBol){toolPaintGrnd.setBackground(Color.white);}
    else {toolPaintGrnd.setBackground(couleurDefaut);}

    if (toolPaintInteriorBol){toolPaintInterior.setBackground(Color.white);}
    else {toolPaintInterior.setBackground(couleurDefaut);}

    if (toolPaintStepSoundBol){toolPaintStepSound.setBackground(Color.white);}
    else {toolPaintStepSound.setBackground(couleurDefaut);}
}
/**
 * Dispatches every button and menu event: toolbar buttons and check items are compared by source
 * object, file and catalog items by label text, and the tool highlight is refreshed in between.
 */
public void actionPerformed(ActionEvent e)
{
    String strCommand = e.getActionCommand();
    Object o = e.getSource();

    // The ground type picker fills the map interior with one chosen surface, mixing tile variants
    // at random.
    if (o == groundType)
    {
    	ArrayList groundTypesLIST = new ArrayList();
    	groundTypesLIST.add("Grass");
    	groundTypesLIST.add("Snow");
    	groundTypesLIST.add("Sand");
    	groundTypesLIST.add("Stone");

    	if ( groundTypesLIST.size() > 0 )
    	{
    		String[] cTab = new String[groundTypesLIST.size()];
       		for(int i=0; i< cTab.length; i++){ cTab[i] = (String)groundTypesLIST.get(i); }
       		// The dialog offers the four types with the first as default; it returns null when
       		// cancelled.
       		String choixCross = (String) JOptionPane.showInputDialog(this, "Types", "GROUNDS", JOptionPane.QUESTION_MESSAGE, null, cTab, cTab[0]);
			// A cancel becomes an empty string, which matches no type below, so the map is left
			// unchanged.
			if (choixCross == null) { choixCross = ""; }

			// Grass: the same three Ground objects are shared by every filled cell; the painting
			// tools later replace a cell's Ground rather than change it, so sharing them is
			// harmless there.
			if ( choixCross.compareTo( "Grass" ) == 0 )
			{
				Ground gh1 = new Ground("./images/surfaces/herbe.gif", 1, false);
				Ground gh2 = new Ground("./images/surfaces/herbesombre.gif", 1, false);
				Ground gh3 = new Ground("./images/surfaces/ground0.gif", 1, false);
				gh1.setColAscii(new Color (143, 188, 143));
				gh2.setColAscii(new Color (143, 188, 143));
				gh3.setColAscii(new Color (143, 188, 143));
				// Only cells 10 through getTG() minus 11 on both axes are filled, leaving a
				// 10-cell border unchanged on every side.
				for (int rx = 10; rx < ((editeur.monde.getTG())-10); rx++)
				{
					for (int ry = 10; ry < ((editeur.monde.getTG())-10); ry++)
					{
						// rndm falls in [1, 101): below 50 gives the first tile about 49 times in
						// 100, 50 up to 75 gives the second about 25 times, and the rest, about 26
						// times, the third.
						double rndm = (Math.random() * 100) + 1;
						if (rndm < 50)
						{
							editeur.monde.groundsGrid[rx][ry] = gh1;
						}
						else if (rndm >= 50 && rndm < 75)
						{
							editeur.monde.groundsGrid[rx][ry] = gh2;
						}
						else
						{
							editeur.monde.groundsGrid[rx][ry] = gh3;
						}
					}
				}
			}
			if ( choixCross.compareTo( "Snow" ) == 0 )
			{
				Ground gh1 = new Ground("./images/surfaces/snow1.gif", 1, false);
				Ground gh2 = new Ground("./images/surfaces/snow2.gif", 1, false);
				Ground gh3 = new Ground("./images/surfaces/snow3.gif", 1, false);
				gh1.setColAscii(Color.white);
				gh2.setColAscii(Color.white);
				gh3.setColAscii(Color.white);
				for (int rx = 10; rx < ((editeur.monde.getTG())-10); rx++)
				{
					for (int ry = 10; ry < ((editeur.monde.getTG())-10); ry++)
					{
						double rndm = (Math.random() * 100) + 1;
						if (rndm < 50)
						{
							editeur.monde.groundsGrid[rx][ry] = gh1;
						}
						else if (rndm >= 50 && rndm < 75)
						{
							editeur.monde.groundsGrid[rx][ry] = gh2;
						}
						else
						{
							editeur.monde.groundsGrid[rx][ry] = gh3;
						}
					}
				}
			}
			if ( choixCross.compareTo( "Sand" ) == 0 )
			{
				Ground gh1 = new Ground("./images/surfaces/sableA1.gif", 1, false);
				Ground gh2 = new Ground("./images/surfaces/sableA2.gif", 1, false);
				Ground gh3 = new Ground("./images/surfaces/sableA3.gif", 1, false);
				gh1.setColAscii(new Color (189, 183, 107));
				gh2.setColAscii(new Color (189, 183, 107));
				gh3.setColAscii(new Color (189, 183, 107));
				for (int rx = 10; rx < ((editeur.monde.getTG())-10); rx++)
				{
					for (int ry = 10; ry < ((editeur.monde.getTG())-10); ry++)
					{
						double rndm = (Math.random() * 100) + 1;
						if (rndm < 50)
						{
							editeur.monde.groundsGrid[rx][ry] = gh1;
						}
						else if (rndm >= 50 && rndm < 75)
						{
							editeur.monde.groundsGrid[rx][ry] = gh2;
						}
						else
						{
							editeur.monde.groundsGrid[rx][ry] = gh3;
						}
					}
				}
			}
			// Stone uses one tile for the whole interior and does not set an ASCII colour, unlike
			// the other three types.
			if ( choixCross.compareTo( "Stone" ) == 0 )
			{
				Ground gh1 = new Ground("./images/surfaces/f5.gif", 1, false);
				for (int rx = 10; rx < ((editeur.monde.getTG())-10); rx++)
				{
					for (int ry = 10; ry < ((editeur.monde.getTG())-10); ry++)
					{
						editeur.monde.groundsGrid[rx][ry] = gh1;
					}
				}
			}
    }
    }

	// ASCII display toggles editeur.asciiBol and resets the check item to match it, but only when
	// the ./images/ directory exists; otherwise asciiBol is not touched.
	if ( o == chmniASCII )
	{
		File fi = new File("./images/");
		if (fi.exists())
		{
			if (editeur.asciiBol == false)
			{
				editeur.asciiBol = true;
				chmniASCII.setSelected(true);
			}
			else
			{
				editeur.asciiBol = false;
				chmniASCII.setSelected(false);
			}
		}
	}
	// ALL checks every category item and turns every display flag back on.
	if (o == ALLJCMI)
	{
		creaturesJCMI.setSelected(true);
		trapsJCMI.setSelected(true);
		containersJCMI.setSelected(true);
		weaponsJCMI.setSelected(true);
		armorsJCMI.setSelected(true);
		toolsJCMI.setSelected(true);
		comestiblesJCMI.setSelected(true);
		magicwritsJCMI.setSelected(true);
		spellsJCMI.setSelected(true);
		activableJCMI.setSelected(true);
		obstacleJCMI.setSelected(true);
		stairsJCMI.setSelected(true);
		gatesJCMI.setSelected(true);
		waysJCMI.setSelected(true);
		waterJCMI.setSelected(true);
		groundsJCMI.setSelected(true);
		voidJCMI.setSelected(true);
		writsJCMI.setSelected(true);

		creaturesJCMI_Bol=true;
		trapsJCMI_Bol=true;
		containersJCMI_Bol=true;
		weaponsJCMI_Bol=true;
		armorsJCMI_Bol=true;
		toolsJCMI_Bol=true;
		comestiblesJCMI_Bol=true;
		magicwritsJCMI_Bol=true;
		spellsJCMI_Bol=true;
		activableJCMI_Bol=true;
		obstacleJCMI_Bol=true;
		stairsJCMI_Bol=true;
		gatesJCMI_Bol=true;
		waysJCMI_Bol=true;
		waterJCMI_Bol=true;
		groundsJCMI_Bol=true;
		voidJCMI_Bol=true;
		writsJCMI_Bol=true;
	}
	// Each category item copies its own checked state into its display flag.
	if (o == creaturesJCMI)
	{
		if ( creaturesJCMI.isSelected() ){creaturesJCMI_Bol=true;} else {creaturesJCMI_Bol=false;}
	}
	if (o == trapsJCMI)
	{
		if ( trapsJCMI.isSelected() ){trapsJCMI_Bol=true;} else {trapsJCMI_Bol=false;}
	}
	if (o == containersJCMI)
	{
		if ( containersJCMI.isSelected() ){containersJCMI_Bol=true;} else {containersJCMI_Bol=false;}
	}
	if (o == weaponsJCMI)
	{
		if ( weaponsJCMI.isSelected() ){weaponsJCMI_Bol=true;} else {weaponsJCMI_Bol=false;}
	}
	if (o == armorsJCMI)
	{
		if ( armorsJCMI.isSelected() ){armorsJCMI_Bol=true;} else {armorsJCMI_Bol=false;}
	}
	if (o == toolsJCMI)
	{
		if ( toolsJCMI.isSelected() ){toolsJCMI_Bol=true;} else {toolsJCMI_Bol=false;}
	}
	if (o == comestiblesJCMI)
	{
		if ( comestiblesJCMI.isSelected() ){comestiblesJCMI_Bol=true;} else {comestiblesJCMI_Bol=false;}
	}
	if (o == magicwritsJCMI)
	{
		if ( magicwritsJCMI.isSelected() ){magicwritsJCMI_Bol=true;} else {magicwritsJCMI_Bol=false;}
	}
	if (o == spellsJCMI)
	{
		if ( spellsJCMI.isSelected() ){spellsJCMI_Bol=true;} else {spellsJCMI_Bol=false;}
	}
	if (o == activableJCMI)
	{
		if ( activableJCMI.isSelected() ){activableJCMI_Bol=true;} else {activableJCMI_Bol=false;}
	}
	if (o == obstacleJCMI)
	{
		if ( obstacleJCMI.isSelected() ){obstacleJCMI_Bol=true;} else {obstacleJCMI_Bol=false;}
	}
	if (o == stairsJCMI)
	{
		if ( stairsJCMI.isSelected() ){stairsJCMI_Bol=true;} else {stairsJCMI_Bol=false;}
	}
	if (o == gatesJCMI)
	{
		if ( gatesJCMI.isSelected() ){gatesJCMI_Bol=true;} else {gatesJCMI_Bol=false;}
	}
	if (o == waysJCMI)
	{
		if ( waysJCMI.isSelected() ){waysJCMI_Bol=true;} else {waysJCMI_Bol=false;}
	}
	if (o == waterJCMI)
	{
		if ( waterJCMI.isSelected() ){waterJCMI_Bol=true;} else {waterJCMI_Bol=false;}
	}
	if (o == groundsJCMI)
	{
		if ( groundsJCMI.isSelected() ){groundsJCMI_Bol=true;} else {groundsJCMI_Bol=false;}
	}
	if (o == voidJCMI)
	{
		if ( voidJCMI.isSelected() ){voidJCMI_Bol=true;} else {voidJCMI_Bol=false;}
	}
	if (o == writsJCMI)
	{
		if ( writsJCMI.isSelected() ){writsJCMI_Bol=true;} else {writsJCMI_Bol=false;}
	}
	// The filter items copy their checked state into their filter flags in the same way.
	if (o == chmniHidden )
        {
            if (chmniHidden.isSelected()){filtreHiddenBol = true;} else {filtreHiddenBol = false;}
        }
	if (o == chmniBroken )
        {
            if (chmniBroken.isSelected()){filtreBrokenBol = true;} else {filtreBrokenBol = false;}
        }
        if (o == chmniInside)
        {
            if (chmniInside.isSelected()){filtreInsideBol = true;} else {filtreInsideBol = false;}
        }

        // Choosing a tool clears every other tool flag, including the two filler flags, so at most
        // one tool is active at a time.
        if (o == toolPaintGrnd)
	{
		toolStandardBol = false;
		toolGommeBol = false;
		toolRemplisseurRectBol = false;
		toolRemplisseurLineBol = false;
		toolPaintGrndBol = true;
		toolPaintInteriorBol = false;
		toolPaintStepSoundBol = false;
	 }
        if (o == toolPaintInterior)
	{
		toolStandardBol = false;
		toolGommeBol = false;
		toolRemplisseurRectBol = false;
		toolRemplisseurLineBol = false;
		toolPaintGrndBol = false;
		toolPaintInteriorBol = true;
		toolPaintStepSoundBol = false;
	 }
	 if (o == toolPaintStepSound)
	{
		toolStandardBol = false;
		toolGommeBol = false;
		toolRemplisseurRectBol = false;
		toolRemplisseurLineBol = false;
		toolPaintGrndBol = false;
		toolPaintInteriorBol = false;
		toolPaintStepSoundBol = true;
	 }
	 if (o == toolStandard)
	{
		toolStandardBol = true;
		toolGommeBol = false;
		toolRemplisseurRectBol = false;
		toolRemplisseurLineBol = false;
		toolPaintGrndBol = false;
		toolPaintInteriorBol = false;
		toolPaintStepSoundBol = false;
	 }

	 if (o == toolGomme)
	 {
		toolStandardBol = false;
		toolGommeBol = true;
		toolRemplisseurRectBol = false;
		toolRemplisseurLineBol = false;
		toolPaintGrndBol = false;
		toolPaintInteriorBol = false;
		toolPaintStepSoundBol = false;
	 }
	 // Level actions on the toolbar hand over to the editor and then return keyboard focus to the
	 // main panel.
	 if (o == toolClearAll)
	 {
		editeur.clearAll(edmp);
		edmp.requestFocus();
	 }
	 if (o == toolFillOutdoorForestAll)
	 {
		editeur.remplissageForet();
		edmp.requestFocus();
	 }
	 if (o == toolFillOutdoorCityAll)
	 {

	 }
		if (o == toolNEWRANDOMDungeon)
		{
			editeur.newRandomDungeon();
		}
	 if (o == toolNEWDungeon)
	 {
		editeur.newDungeon();
		edmp.requestFocus();
	 }
	 if (o == toolNEWOutdoor_EMPTY)
	 {
		editeur.newOutdoor_EMPTY(edmp);
		edmp.requestFocus();
	 }
	 if (o == toolNEWOutdoor_FILLED)
	 {
		editeur.newOutdoor_FILLED(edmp);
		edmp.requestFocus();
	 }
	 if (o == toolNEWSky)
	 {
		editeur.newSky(edmp);
		edmp.requestFocus();
	 }
	 // Run after every event, so the tool highlight always matches the flags whatever the source
	 // was.
	 updateApparenceToolBoutons();
	 // The remaining actions are matched by command text, which for these menu items is their
	 // label.
	 if ( strCommand.compareTo( "HELP" ) == 0 )
	 {new EDInfos();}
	 if ( strCommand.compareTo( "Save" ) == 0 )
	 {
	     // The save key joins the three coordinate fields, e.g. wX "3", wY "4", wZ "0" give
	     // "x3y4z0".
	     String coord = "";
	     coord = "x"+edmp.wX.getText()+"y"+edmp.wY.getText()+"z"+edmp.wZ.getText();
	     editeur.save(coord, edmp);
	 }
	 if ( strCommand.compareTo( "New" ) == 0 )
	 {
		editeur.newOutdoor_EMPTY(edmp);
	 }
         if ( strCommand.compareTo( "Load" ) == 0 )
         {editeur.load(edmp);}
	 // A return of 0 is the Yes answer; the frame is then disposed, and No, Cancel or closing the
	 // dialog keep it open.
	 if ( strCommand.compareTo( "Exit" ) == 0 )
	 {if( JOptionPane.showConfirmDialog(this,"Exit ?") == 0){dispose();}}

	 // Each catalog label makes the catalog panel list the matching collection.
	 if ( strCommand.compareTo( "Creatures" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.bestiaire);}
	 if ( strCommand.compareTo( "Traps" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.piegesCatalogue);}
         if ( strCommand.compareTo( "Containers" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.contenantsCatalogue);}
         if ( strCommand.compareTo( "Weapons" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.armesCatalogue);}
         if ( strCommand.compareTo( "Armors" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.armuresCatalogue);}
	 if ( strCommand.compareTo( "Tools" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.outilsCatalogue);}
	 if ( strCommand.compareTo( "Comestibles" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.comestiblesCatalogue);}
	 if ( strCommand.compareTo( "Magical writs" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.ecritMagiqueCatalogue);}
         if ( strCommand.compareTo( "Spells" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.sortCatalogue);}
	 if ( strCommand.compareTo( "Activables" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.activableCatalogue);}
	 if ( strCommand.compareTo( "Obstacles" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.obstacleCatalogue);}
         if ( strCommand.compareTo( "Stairs" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.escalierCatalogue);}
	 if ( strCommand.compareTo( "Gates" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.gateCatalogue);}
         if ( strCommand.compareTo( "Ways" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.passageCatalogue);}
	 if ( strCommand.compareTo( "Water" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.waterCatalogue);}
         if ( strCommand.compareTo( "Grounds" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.surfaceCatalogue);}
	 if ( strCommand.compareTo( "Void" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.vraiVideCatalogue);}
	 if ( strCommand.compareTo( "Writs" ) == 0 )
	 {edmp.edcp.listingCatalog(edmp.edcp.ecritsCatalogue);}
}
/**
 * Places one fresh clone of the chosen entity on the given cell; callers check that an entity is
 * chosen, since the clone is taken from editeur.entiteChoisie.
 */
public void ajouterENTITE(Point pt)
{
    Entite clone = editeur.entiteChoisie.clonage();
	// The clone goes on top of the cell's list, so a later right click or erase removes it first.
	editeur.monde.grille[(int)pt.getX()][(int)pt.getY()].add(clone);
	clone.setCooX((int)pt.getX());clone.setCooY((int)pt.getY());

    // Tile paths come from the panel's current fields, not from the chosen entity, so edits made
    // on the panel after copier apply to every new placement.
    clone.setTileStr(edmp.imageTile);
    clone.setTileStrMort(edmp.imageTileMort);
    clone.setTileStrCasse(edmp.imageTileCasse);
    clone.setTileCache(edmp.imageTileCache);
    clone.setTileOuvert(edmp.imageTileOuvert);
    clone.setTileFerme(edmp.imageTileFerme);
    clone.setTileStrOFF(edmp.imageTileOFF);
    clone.setTileStrON(edmp.imageTileON);

	 String model = "";
	 if (clone.getModele().compareTo("") != 0){model = clone.getModele();} else {model = clone.getEspece();}
}
/**
 * Makes a clone of the given entity the chosen one and loads its tile paths into the panel, which
 * ajouterENTITE then stamps onto each placed copy.
 */
public void copier(Entite croix)
{
    // Keeping a clone rather than the entity itself means later edits to the chosen entity do not
    // reach the one it was copied from.
    editeur.entiteChoisie = croix.clonage();
    edmp.updateSelectionJLabel("Clone of " + editeur.entiteChoisie.getNomE());

    // Each tile path goes both to its preview portrait and to the matching panel field, keeping
    // what is shown and what is placed in step.
    edmp.face.updatePortrait(editeur.entiteChoisie.getTileStr());
    edmp.imageTile = editeur.entiteChoisie.getTileStr();
    edmp.faceMort.updatePortrait(editeur.entiteChoisie .getTileStrMort());
    edmp.imageTileMort = editeur.entiteChoisie.getTileStrMort();
    edmp.faceCasse.updatePortrait(editeur.entiteChoisie.getTileStrCasse());
    edmp.imageTileCasse = editeur.entiteChoisie.getTileStrCasse();
    edmp.faceCache.updatePortrait(editeur.entiteChoisie.getTileCache());
    edmp.imageTileCache = editeur.entiteChoisie.getTileCache();
    edmp.faceOuvert.updatePortrait(editeur.entiteChoisie.getTileOuvert());
    edmp.imageTileOuvert = editeur.entiteChoisie.getTileOuvert();
    edmp.faceFerme.updatePortrait(editeur.entiteChoisie.getTileFerme());
    edmp.imageTileFerme = editeur.entiteChoisie.getTileFerme();
    edmp.faceOFF.updatePortrait(editeur.entiteChoisie.getTileStrOFF());
    edmp.imageTileOFF = editeur.entiteChoisie.getTileStrOFF();
    edmp.faceON.updatePortrait(editeur.entiteChoisie.getTileStrON());
    edmp.imageTileON = editeur.entiteChoisie.getTileStrON();
}
}
