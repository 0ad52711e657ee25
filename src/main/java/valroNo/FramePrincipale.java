/*
 * Builds the game's main window: a bar of six menus whose items all report to this frame, a window
 * icon, and the PanneauJeu game panel that fills the content pane. Each click reaches
 * actionPerformed, which matches the item's current label against its English and French texts.
 * The matching branch then flips a flag on the world (leJeu.monde), the application (leJeu) or the
 * panel, and usually echoes the new state as an English and a French message. updateLang rewrites
 * the labels when the language changes, so its strings and the ones actionPerformed compares must
 * stay identical.
 */
package valroNo;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.WindowConstants;

/**
 * La classe FramePrincipale
 * C'est la classe de la fenetre principale du jeu, avec sa barre de menus
 * et le traitement des actions de ces menus
 */
public class FramePrincipale extends JFrame
	implements ActionListener {
	
	/**
	 * Shared game object; the menu handlers read its pause and init flags and write options
	 * straight into leJeu.monde.
	 */
	private CryptRL leJeu;		//pour recuperer tout l application (qui est un objet de la classe CryptRL)
		
	
	//panneau principal du jeu
	private PanneauJeu jeuPan;
	
	//ces objets servent a construire la barre de menu
	JMenuItem mniStart  = new JMenuItem("Start");
	/**
	 * No item sets an explicit action command, so Swing reports the item's label as the command;
	 * renaming a label here or in updateLang without changing actionPerformed disconnects that
	 * item.
	 */
	JMenuItem mniLoad  = new JMenuItem("Load");
	JMenuItem mniSave  = new JMenuItem("Save");
	JMenuItem mniHELP = new JMenuItem("Shortcuts");
	JMenuItem mniQuitter   = new JMenuItem("Exit");
	JMenuItem mniGUI = new JMenuItem("Change skin");
	JMenuItem mniSTEP = new JMenuItem("Step sounds  on/off");
	JMenuItem mniTREE = new JMenuItem("Change Trees");
	JMenuItem mniSIZE = new JMenuItem("Change Tiles Size");
	JMenuItem mniRAIN = new JMenuItem("Rain display");
	JMenuItem mniREB = new JMenuItem("Rebuild test maps");
	JMenuItem mniRLS = new JMenuItem("Reload strategical map");
	JMenuItem mniASCII = new JMenuItem("ASCII / TILES");
	JMenuItem mniHBARS = new JMenuItem("Creatures Health Bars");
	JMenuItem mniSONS = new JMenuItem("Sounds on/off");
	/**
	 * This label is the same in both languages and updateLang never changes it, so the language
	 * branch compares a single string.
	 */
	JMenuItem mniLANG = new JMenuItem("Français/English");
	JMenuItem mniCREDITS = new JMenuItem("Credits");
	JMenuItem mniTESTGRID = new JMenuItem("Display Test Grid");
	/**
	 * Like mniPerma, mniASCII, mniCREDITS, mnuGC and mniLANG, this item keeps its English label in
	 * both languages, so its branch tests only the English text.
	 */
	JMenuItem mniLOS = new JMenuItem("LOS on/off");

	/**
	 * mnuMenu keeps its name in both languages; updateLang renames the other five menus.
	 */
	JMenu mnuMenu = new JMenu("Menu");
	JMenu mnuOptions = new JMenu("Visual Options");
	JMenu mnuSound= new JMenu("Sounds Options");
	JMenu mnuEditor= new JMenu("Editor");
	JMenuItem mniEditor = new JMenuItem("Launch Editor");
	JMenuItem mniStratEditor = new JMenuItem("Launch Strategical Editor");
	JMenu mnuGameOption= new JMenu("Gameplay Options");
	JMenuItem mniPauseCreature = new JMenuItem("Pause when hit by a creature");
	//gestion du permadeath
	JMenuItem mniPerma = new JMenuItem("Permadeath on/off");
	//bouton pour le pistage des bruits
	JMenuItem mniSoundTracking = new JMenuItem("Noises tracking IA on/off");
	//aide
	JMenu mnuHelp = new JMenu("Help");
	/**
	 * Despite the mnu prefix this is a menu item, placed under Help.
	 */
	JMenuItem mnuGC = new JMenuItem("Garbage Collector");
	//carte strategique
	JMenuItem  mniMAP = new JMenuItem("Strategical Map");
			
	/**
	   * Constructeur de la fenetre
	   * @param game le moteur du jeu et raison d'etre de la FenetrePrincipale
	   */
	public FramePrincipale(CryptRL game) {

		super();//on apelle le constructeur de JFrame

		// Stored before the panel is built, because PanneauJeu is given the same game object.
		leJeu = game;

		//On recupere le conteneur
		Container c = getContentPane();

		// Menus appear on the bar from left to right in the order they are added here.
		JMenuBar mnbBarre = new JMenuBar();
		setJMenuBar(mnbBarre);
		mnbBarre.add(mnuMenu);
		mnbBarre.add(mnuGameOption);
		mnbBarre.add(mnuOptions);
		mnbBarre.add(mnuSound);
		mnbBarre.add(mnuEditor);
		mnbBarre.add(mnuHelp);

		// Each item is added to its menu and then registered with this frame, so every click lands
		// in actionPerformed; an item added without addActionListener would be shown but do
		// nothing.
		mnuGameOption.add(mniSoundTracking);
		mniSoundTracking.addActionListener(this);
		mnuGameOption.add(mniPauseCreature);
		mniPauseCreature.addActionListener(this);
		mnuGameOption.add(mniPerma);
		mniPerma.addActionListener(this);
		mnuGameOption.add(mniMAP);
		mniMAP.addActionListener(this);

		// Items appear in add order, so Exit, added last below, ends up at the bottom of this
		// menu.
		mnuMenu.add(mniStart);
		mniStart.addActionListener(this);
		mnuMenu.add(mniSave);
		mniSave.addActionListener(this);
		mnuMenu.add(mniLoad);
		mniLoad.addActionListener(this);

		mnuMenu.add(mniLANG);
		mniLANG.addActionListener(this);
		
		//raccourcis directement dans le menu
		mnuHelp.add(mniHELP);
		mniHELP.addActionListener(this);
		
		mnuOptions.add(mniGUI);
		mniGUI.addActionListener(this);
		mnuOptions.add(mniTREE);
		mniTREE.addActionListener(this);		
		mnuOptions.add(mniSIZE);
		mniSIZE.addActionListener(this);
		mnuOptions.add(mniHBARS);
		mniHBARS.addActionListener(this);
		mnuOptions.add(mniRAIN);
		mniRAIN.addActionListener(this);
		mnuOptions.add(mniTESTGRID);
		mniTESTGRID.addActionListener(this);

		mnuOptions.add(mniLOS);
		mniLOS.addActionListener(this);
		
		mnuOptions.add(mniASCII);
		mniASCII.addActionListener(this);
		
		mnuSound.add(mniSONS);
		mniSONS.addActionListener(this);

		mnuSound.add(mniSTEP);
		mniSTEP.addActionListener(this);		

		mnuEditor.add(mniREB);
		mniREB.addActionListener(this);	
		mnuEditor.add(mniRLS);
		mniRLS.addActionListener(this);
		// Help ends up holding Shortcuts, Credits and Garbage Collector, in that order.
		mnuHelp.add(mniCREDITS);
		mniCREDITS.addActionListener(this);
		mnuHelp.add(mnuGC);
		mnuGC.addActionListener(this);


		mnuMenu.add(mniQuitter);
		mniQuitter.addActionListener(this);


		// The two editor launchers come after the rebuild and reload items in the Editor menu.
		mnuEditor.add(mniEditor);
		mniEditor.addActionListener(this);
		mnuEditor.add(mniStratEditor);
		mniStratEditor.addActionListener(this);
		
		//on charge l image de l icone de la fenetre
		ImageIcon image = new ImageIcon("./imagesGUI/spectrevert.gif");
		// The icon path is resolved against the working directory.
		setIconImage(image.getImage());

		//Panneau Principal
		jeuPan = new PanneauJeu(leJeu);
		// The game panel must exist before the welcome lines below, which write into its
		// messagesPanel.
		c.add(jeuPan);

		//pour que la fenetre princiale se ferme correctement
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);  
		setTitle("CryptRL (alpha version)");
		// The window gets a fixed 1024 by 725 pixel size and is shown before the welcome messages
		// are added.
		setSize(1024, 725);		
		setVisible(true);

		//message d acceuil
		jeuPan.messagesPanel.remplissageMessages("############ WELCOME ############", true,"white");

		jeuPan.messagesPanel.remplissageMessages("KNOW THE SHORTCUTS", true,"white");
		jeuPan.messagesPanel.remplissageMessages("KNOW THE MENU OPTIONS", true,"white");
		jeuPan.messagesPanel.remplissageMessages("DON'T RUN", true,"white");
		jeuPan.messagesPanel.remplissageMessages("BEWARE OF THE EVIL RABBIT", true,"white");
		jeuPan.messagesPanel.remplissageMessages("#################################", true,"white");
		// All welcome lines are passed with true, the flag this class pairs with English text, and
		// they are followed by a signpost image.
		jeuPan.messagesPanel.remplissageImage("./images/ecrits/pancarte3.gif", 0);
	}
	
	/**
	   * Methode actionPerformed associee a la methode addActionListener
	   * Permet d'executer une action en rapport avec l'action de l'utilisateur
	   */
    public void actionPerformed(ActionEvent e){
    	// The command is in whichever language updateLang last applied, so most branches test both
    	// texts. The branches are separate ifs, not an else chain, but the labels differ, so one
    	// click matches at most one branch.
    	String strCommand = e.getActionCommand();
    	//carte strategique
    	if (  (strCommand.compareTo("Strategical Map") == 0 || strCommand.compareTo("Carte Stratégique") == 0) && !leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() )
    	{
		// Blocked while the world or the game is paused or the character is dead; unlike most
		// gameplay toggles it does not also require jeuInit or jeuInit2. The shortcuts overlay is
		// cleared before the map panel is switched on.
		jeuPan.afficheShortcutsBol = false;
    	jeuPan.mapInGamePan.on();	
    	}
		//rechargement de la carte strategique
    	if(strCommand.compareTo("Reload strategical map") == 0 || strCommand.compareTo("Recharger la carte stratégique") == 0)
    	{
    		// Runs with no pause or init guard, then reports in both languages.
    		leJeu.loadStrategicalMap();
    		jeuPan.messagesPanel.remplissageMessages("Strategical map reloaded", true,"white");
			jeuPan.messagesPanel.remplissageMessages("Carte stratégique rechargée", false,"white");    		
    	}	
		//handling the garbage collector (suppression des objets inutilises)	
    	if(strCommand.compareTo("Garbage Collector") == 0  && !leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() && (leJeu.jeuInit || leJeu.jeuInit2) )
    	{
    		// This only asks the JVM to collect; nothing guarantees memory is freed. The guard
    		// needs an initialised, unpaused game with a living character.
    		Runtime.getRuntime().gc();
    		leJeu.monde.message("GARBAGE COLLECTION DONE", true,"white");
			leJeu.monde.message("GARBAGE COLLECTION DONE", false,"white");    		
    	}
		//handling the noise tracking switch
    	if((strCommand.compareTo("Noises tracking IA on/off") == 0 || strCommand.compareTo("Pistage des bruits on/off") == 0)  && !leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() && (leJeu.jeuInit || leJeu.jeuInit2) )
    	{
    		// Flips monde.noiseTracking; the OFF message warns that features depending on noise
    		// tracking stop as well.
    		if(leJeu.monde.noiseTracking)
    		{
    			leJeu.monde.noiseTracking = false;
    			leJeu.monde.message("Noises tracking OFF (some other game features which needs noises tracking are turned off too)", true,"white");
				leJeu.monde.message("Pistage des bruits OFF (certains aspects du jeu utilisent le pistage des bruits et sont donc désactivés aussi)", false,"white");             
				
    		}
    		else
    		{
    			leJeu.monde.noiseTracking = true;
    			leJeu.monde.message("Noises tracking ON", true,"white");
				leJeu.monde.message("Pistage des bruits ON", false,"white"); 
    		}
    		
    	}
    		
		//permadeath
    	if(strCommand.compareTo("Permadeath on/off") == 0  && !leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() && (leJeu.jeuInit || leJeu.jeuInit2) )
    	{
    		// Toggles the character's permadeath flag under the same running-game guard.
    		if(leJeu.monde.perso.getPermadeath())
    		{
    			leJeu.monde.perso.setPermadeath(false);
    			leJeu.monde.message("Permadeath OFF", true,"white" );
				leJeu.monde.message("Permadeath OFF", false,"white");                 
				
    		}
    		else
    		{
    			leJeu.monde.perso.setPermadeath(true);
    			leJeu.monde.message("Permadeath ON", true,"white" );
				leJeu.monde.message("Permadeath ON", false,"white"); 
    		}
            // After either branch the stats field shows the new value as text; turning permadeath
            // on writes true.
            jeuPan.resumestatsPanel.pmTxt.setText(
            			new Boolean(leJeu.monde.perso.getPermadeath()).toString());
    	}
		//pause quand touche par une creature
    	if((strCommand.compareTo("Pause quand touché par creature") == 0 || strCommand.compareTo("Pause when hit by a creature") == 0)  && !leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() && (leJeu.jeuInit || leJeu.jeuInit2) )
    	{
    		// Flips monde.pauseWhenCreatHitBol under the running-game guard.
    		if(leJeu.monde.pauseWhenCreatHitBol == false)
    		{
    			leJeu.monde.pauseWhenCreatHitBol = true;
    			leJeu.monde.message("Pause when hit by a creature ON", true,"white" );
				leJeu.monde.message("Pause quand touché par creature ON", false,"white");                 
				
    		}
    		else
    		{
    			leJeu.monde.pauseWhenCreatHitBol = false;
    			leJeu.monde.message("Pause when hit by a creature OFF", true,"white" );
				leJeu.monde.message("Pause quand touché par creature OFF", false,"white"); 
    		}
    	}
    	//SI IL FAUT LANCER L EDITEUR
    	if(strCommand.compareTo("Démarrer Editeur") == 0 || strCommand.compareTo("Launch Editor") == 0)
    	{
    		// The frame is built around the editor first, because generationInitiale needs that
    		// frame and the panel reached through getEdmp().getEdcp().
    		Editeur ed = new Editeur();
    		EDFrame f = new EDFrame(ed);
			ed.generationInitiale(f.getEdmp().getEdcp(),f);
    	}
		    	//SI IL FAUT LANCER L EDITEUR STRATEGIQUE
    	if(strCommand.compareTo("Démarrer Editeur Stratégique") == 0 || strCommand.compareTo("Launch Strategical Editor") == 0)
    	{
			// Warns in both languages, then opens the strategic editor window.
			jeuPan.messagesPanel.remplissageMessages("***UNDER CONSTRUCTION***", true,"white");
			jeuPan.messagesPanel.remplissageMessages("***EN CONSTRUCTION***", false,"white");  
			  		
    		new Strategic_Editor();
    	}
		//affichage de la grille de test
		if (  (strCommand.compareTo("Display Test Grid") == 0 || strCommand.compareTo("Afficher grille de test") == 0  ) && !leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() && (leJeu.jeuInit || leJeu.jeuInit2) )
    	{
    		// The test grid and LOS toggles share the running-game guard and report through
    		// monde.message rather than the panel.
    		if(leJeu.monde.testGRIDSBol == false)
    		{
    			leJeu.monde.testGRIDSBol = true;
    			leJeu.monde.message("TESTGRID ON", true,"white");
				leJeu.monde.message("TESTGRID ON", false,"white");                 
				
    		}
    		else
    		{
    			leJeu.monde.testGRIDSBol = false;
    			leJeu.monde.message("TESTGRID OFF", true,"white");
				leJeu.monde.message("TESTGRID OFF", false,"white");
    		}
		}
		
   		if (strCommand.compareTo("LOS on/off") == 0  && !leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() && (leJeu.jeuInit || leJeu.jeuInit2) )
    	{
    		if(leJeu.monde.losOn == false)
    		{
    			leJeu.monde.losOn = true;
    			leJeu.monde.message("LOS ON", true,"white");
				leJeu.monde.message("LOS ON", false,"white");
    		}
    		else
    		{
    			leJeu.monde.losOn = false;
    			leJeu.monde.message("LOS OFF", true,"white");
				leJeu.monde.message("LOS OFF", false,"white");
    		}
    		
		}
    	//SI IL FAUT SAUVER
    	if(strCommand.compareTo("Save") == 0  || strCommand.compareTo("Sauver") == 0)
    	{
			// The in-game map is closed on every Save click, even when the guard below then
			// refuses to save.
			jeuPan.mapInGamePan.off();
    		//on verifie que le jeu est lance...
    		if( !leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() && (leJeu.jeuInit || leJeu.jeuInit2))
    		{
	    		//on serialise le jeu	    		
	    			Serialiseur.saveGame(leJeu.monde);	    		
    		}
    	}
    		
    	
    	if(strCommand.compareTo("Rebuild test maps") == 0 || strCommand.compareTo("Recréer les cartes de test") == 0)
    	{
    		// Rebuilds the world with no guard, then reports in both languages.
    		leJeu.recreateWorld();
    		jeuPan.messagesPanel.remplissageMessages("***Basic maps rebuilded***", true,"white");
    					    		
    		jeuPan.messagesPanel.remplissageMessages("***Carte de base reconstruites***", false,"white");    		
    	}
    	
		if (strCommand.compareTo("Rain display") == 0 || strCommand.compareTo("Affichage de la pluie") == 0)
    	{
    		// Rain, tile size, tree, health bar and step toggles work whatever the pause or init
    		// state; several of their messages say the effect only shows in tile mode.
    		if(leJeu.monde.renderRainBol)
    		{
    			leJeu.monde.renderRainBol = false;
    			jeuPan.messagesPanel.remplissageMessages("Rain OFF", true,"white");
    					    		
    			jeuPan.messagesPanel.remplissageMessages("Pluie OFF", false,"white");
    		}
    		else
    		{
    			leJeu.monde.renderRainBol = true;
    			jeuPan.messagesPanel.remplissageMessages("Rain ON  (only in Tiles Mode)", true,"white");
    					    		
    			jeuPan.messagesPanel.remplissageMessages("Pluie ON (uniquement en mode Tile)", false,"white");
    		}
		}
		
		if (strCommand.compareTo("Changer taille des tuiles") == 0 || strCommand.compareTo("Change Tiles Size") == 0)
    	{
    		if(leJeu.monde.largeTilesBol)
    		{
    			// Flips monde.largeTilesBol and reports the tile size for the new value in both
    			// languages.
    			leJeu.monde.largeTilesBol = false;
    			jeuPan.messagesPanel.remplissageMessages("32x32 Tiles (only in Tiles Mode)", true,"white");
    					    		
    			jeuPan.messagesPanel.remplissageMessages("Tuiles 32x32 (uniquement en mode Tile)", false,"white");
    		}
    		else
    		{
    			leJeu.monde.largeTilesBol = true;
    			jeuPan.messagesPanel.remplissageMessages("Normal Tiles (only in Tiles Mode)", true,"white");
    					    		
    			jeuPan.messagesPanel.remplissageMessages("Tuiles Normales (uniquement en mode Tile)", false,"white");
    		}
		}
		//bascule ASCII / tiles (les tiles doivent etre installees)
		if (strCommand.compareTo("ASCII / TILES") == 0 )
    	{
			// The path is relative to the working directory. Leaving ASCII for tiles needs
			// ./images/ to exist; if it is missing, asciiBol stays true and a not-found message is
			// shown. Switching to ASCII is never blocked.
			File fi = new File("./images/");
    		if(leJeu.monde.asciiBol)
    		{
    			if(fi.exists() == true)
				{
					leJeu.monde.asciiBol = false;
					jeuPan.messagesPanel.remplissageMessages("TILES", true,"white");
									
					jeuPan.messagesPanel.remplissageMessages("TILES", false,"white");
				}
				else
				{
					jeuPan.messagesPanel.remplissageMessages("NO TILES FOUND", true,"white");
					jeuPan.messagesPanel.remplissageMessages("LES TILES GRAPHIQUES NE SONT PAS INSTALLEES", false,"white");
				}
	
    		}
    		else
    		{
				leJeu.monde.asciiBol = true;
				jeuPan.messagesPanel.remplissageMessages("ASCII (UNDER CONSTRUCTION)", true,"white");
								
    			jeuPan.messagesPanel.remplissageMessages("ASCII (EN CONSTRUCTION)", false,"white");
    		}
    		//ON DONNE AU JEU LA VALEUR DU MONDE
    		leJeu.asciiBol = leJeu.monde.asciiBol;
			
		}
		
		if (strCommand.compareTo("Changer Arbres") == 0 || strCommand.compareTo("Change Trees") == 0)
    	{
    		// Flips monde.reinerTrees; the ON message notes it only matters in tile mode.
    		if(leJeu.monde.reinerTrees)
    		{
    			leJeu.monde.reinerTrees = false;
    			jeuPan.messagesPanel.remplissageMessages("ReinerTrees OFF", true,"white");
									
				jeuPan.messagesPanel.remplissageMessages("ReinerTrees OFF", false,"white");    					   
    			
    			
    		}
    		else 
    		{
    			leJeu.monde.reinerTrees = true;
    			jeuPan.messagesPanel.remplissageMessages("ReinerTrees ON (only in Tiles Mode)", true,"white");
									
    			jeuPan.messagesPanel.remplissageMessages("ReinerTrees ON (uniquement en mode tile)", false,"white");
    			
    		}
    		
		}
		
		
    	// Skin, language, Start, Shortcuts and Load are ignored while afficheSelectBol is set.
    	// After flipping jeuPan.gui, the stats panel is repainted so the new skin shows at once.
    	if (jeuPan.afficheSelectBol == false && (strCommand.compareTo("Changer apparence") == 0 || strCommand.compareTo("Change skin") == 0))
    	{
    		if(jeuPan.gui)
    		{
    			jeuPan.gui = false;
    		}
    		else
    		{
				jeuPan.gui = true;
    		}
			jeuPan.resumestatsPanel.repaint();
    	}
    	
    	
    	//SI ON ACTIVE OU DESACTIVE LE SON (les sons doivent etre installes)
    	if(strCommand.compareTo("Sounds on/off") == 0 || strCommand.compareTo("Sons on/off") == 0)
    	{
			// Turning sounds off is always allowed. Turning them on needs the ./sons/ directory;
			// otherwise sonsBol stays false and a not-installed message is shown. The message
			// panel is resized with true when sounds go off and with false when they come on.
			File fs =  new File("./sons/");
			if(leJeu.sonsBol)
			{
				leJeu.sonsBol = false;
				jeuPan.changeMessagePanelSize(true);
				jeuPan.messagesPanel.remplissageMessages("Sounds OFF", true,"white");
				jeuPan.messagesPanel.remplissageMessages("Sons OFF", false,"white");
			}
			else if (fs.exists() == true)
			{
				leJeu.sonsBol = true;
				jeuPan.changeMessagePanelSize(false);
				jeuPan.messagesPanel.remplissageMessages("Sounds ON", true,"white");
    					    				
    			jeuPan.messagesPanel.remplissageMessages("Sons ON", false,"white");				
			}
			else
			{
				jeuPan.messagesPanel.remplissageMessages("NO SOUND FOUND", true,"white");
				jeuPan.messagesPanel.remplissageMessages("LES SONS NE SONT PAS INSTALLES", false,"white");
			}
    	}
    	
    	//bouton pour les bruits de pas
    	if(strCommand.compareTo("Bruis de Pas  on/off") == 0 || strCommand.compareTo("Step sounds  on/off")==0)
    	{
    		// The French text compared here keeps the exact spelling and double space that
    		// updateLang sets; changing either side breaks the match.
    		if(leJeu.monde.bruitPas)
			{
				leJeu.monde.bruitPas = false;
				jeuPan.messagesPanel.remplissageMessages("Step Sounds OFF", true,"white");
    					    				
    			jeuPan.messagesPanel.remplissageMessages("Bruit des pas OFF", false,"white");
			}
			else
			{
				leJeu.monde.bruitPas = true;
				jeuPan.messagesPanel.remplissageMessages("Step Sounds ON (this feature uses the noises tracking ia so stealth will be harder)", true,"white");
    					    				
				jeuPan.messagesPanel.remplissageMessages("Bruit des pas ON (cela utilise le pistage des bruits, ce qui va rendre la discretion plus difficile)", false,"white");
			}
		}
		//barres de sante des creatures
		if(strCommand.compareTo("Barres de santé des creatures") == 0 || strCommand.compareTo("Creatures Health Bars")==0)
    	{
    		// Flips monde.npcDisplayHealthBar with no guard; the ON message says the bars only
    		// show in tile mode.
    		if(leJeu.monde.npcDisplayHealthBar)
			{
				leJeu.monde.npcDisplayHealthBar = false;
				jeuPan.messagesPanel.remplissageMessages("Npcs health bar OFF", true,"white");
    					    				
    			jeuPan.messagesPanel.remplissageMessages("Barre de sante des pnjs OFF", false,"white");
			}
			else
			{
				leJeu.monde.npcDisplayHealthBar = true;
				jeuPan.messagesPanel.remplissageMessages("Npcs health bar ON (only in Tiles Mode)", true,"white");
    					    				
    			jeuPan.messagesPanel.remplissageMessages("Barre de sante des pnjs ON (uniquement en mode tile)", false,"white");
			}
		}
		
		if (jeuPan.afficheSelectBol == false && strCommand.compareTo("Français/English") == 0 )
		{
			// jeuPan.lang is flipped before updateLang runs because updateLang reads it: false
			// gives French labels and true gives English ones.
			if(jeuPan.lang )
			{
				jeuPan.lang = false;
			}
			else	
				{
					jeuPan.lang = true;
				}
			updateLang();
		
			// The terrain panel may not exist yet, hence the null check; when it does, it takes
			// the same language value.
			if(jeuPan.terrainPanel != null)
			{
				jeuPan.terrainPanel.lang = jeuPan.lang;
			}

		//on met ensuite a jour la langue du panneau des stats
			jeuPan.updateStatPanelLang(jeuPan.lang);
		}
    	
    	//SI IL FAUT QUITTER
    	if(strCommand.compareTo("Exit") == 0 || strCommand.compareTo("Quitter") == 0)
    	{
    		// Ends the JVM at once with status 0; no save is attempted.
    		System.exit(0);
    	}
    	
    	//SI IL FAUT COMMENCER 
    	if(jeuPan.afficheSelectBol == false && (strCommand.compareTo("Start") == 0  || strCommand.compareTo("Démarrer") == 0))
    	{
    		// Character creation opens only when no creation, load or level-up screen is showing.
    		// The map and look mode are turned off and the game is paused while the character is
    		// built.
    		if(!jeuPan.afficheCreationPersoBol && !jeuPan.afficheLoadBol && !jeuPan.afficheLevelUpBol)
    		{
				jeuPan.mapInGamePan.off();
				jeuPan.lookBol = false;
    			//creation du perso
    			jeuPan.afficheCreationPersoBol = true;
				
				
				
    			leJeu.pause = true;	
    		}
    	}
    	
    	//raccourcis: toutes les sections du jeu en 1
    	if(jeuPan.afficheSelectBol == false && (strCommand.compareTo("Shortcuts")==0 || strCommand.compareTo("Raccourcis")==0))	
    	{
			// Opens the shortcuts screen with the map and look mode off, and sets pauseEquipAffich
			// alongside it.
			jeuPan.mapInGamePan.off();
			jeuPan.lookBol = false;
			jeuPan.afficheShortcutsBol = true;
			leJeu.pauseEquipAffich = true;

    	}	
		if (strCommand.compareTo("Credits") == 0)
    	{
			// Closes the in-game map and opens a credits window, with no guard.
			jeuPan.mapInGamePan.off();			
			new PanneauCredits();
		}
		//chargement d une sauvegarde
		if(jeuPan.afficheSelectBol == false && (strCommand.compareTo("Load") == 0  || strCommand.compareTo("Charger") == 0) && !jeuPan.afficheCreationPersoBol && !jeuPan.afficheLoadBol && !jeuPan.afficheLevelUpBol)
    	{ 		
			// Has the same gating as Start: nothing happens while a creation, load or level-up
			// screen is showing.
			jeuPan.mapInGamePan.off();
			
			// Uses the same mapping as the sounds toggle: true when sounds are off, false when
			// they are on.
			jeuPan.changeMessagePanelSize(!leJeu.sonsBol);
			
			jeuPan.lookBol = false;
			// Loading switches line of sight on, then opens the load screen and pauses the game.
			leJeu.monde.losOn = true;
			jeuPan.afficheLoadBol = true;
			leJeu.pause = true;				
		}
		
    }
    
    
    /**
     * Relabels every translatable menu and item from jeuPan.lang; items not listed here keep their
     * English text. Each string must equal, character for character, the one actionPerformed
     * tests, since the label becomes the action command.
     */
    public void updateLang()
    {
    	//met a jour les textes des menus selon la langue choisie
    	if(jeuPan.lang == false)
    	{
    		// French labels, applied when lang is false.
    		mniREB.setText("Recréer les cartes de test");
    		mniStart.setText("Démarrer");
        	mniLoad.setText("Charger");        	
        	mniHELP.setText("Raccourcis");
        	mniQuitter.setText("Quitter");
        	mniGUI.setText("Changer apparence");
        	mniTREE.setText("Changer Arbres");
        	mniSIZE.setText("Changer taille des tuiles");
        	mniRAIN.setText("Affichage de la pluie");
        	mniSTEP.setText("Bruis de Pas  on/off");
        	mniHBARS.setText("Barres de santé des creatures");
        	mniSONS.setText("Sons on/off");
			mniSave.setText("Sauver");
			
			mnuOptions.setText("Options visuelles");
			mnuSound.setText("Options sonores");
			mnuHelp.setText("Aide");
			mniEditor.setText("Démarrer Editeur");
			mniStratEditor.setText("Démarrer Editeur Stratégique");
			mnuEditor.setText("Editeur");
			mniTESTGRID.setText("Afficher grille de test");
			
			mnuGameOption.setText("Options de jeu");
			mniPauseCreature.setText("Pause quand touché par creature");
			mniSoundTracking.setText("Pistage des bruits on/off");
			mniRLS.setText("Recharger la carte stratégique");
			mniMAP.setText("Carte Stratégique");
    	}
    	else
    	{
    		// English labels, identical to the constructor's initial texts, so switching back
    		// restores the original commands.
    		mniREB.setText("Rebuild test maps");
    		mniStart.setText("Start");
        	mniLoad.setText("Load");        	
        	mniHELP.setText("Shortcuts");
        	mniQuitter.setText("Exit");
        	mniGUI.setText("Change skin");
        	mniTREE.setText("Change Trees");
        	mniSIZE.setText("Change Tiles Size");
        	mniRAIN.setText("Rain display");
        	mniSTEP.setText("Step sounds  on/off");
        	mniHBARS.setText("Creatures Health Bars");
        	mniSONS.setText("Sounds on/off");
        	mniSave.setText("Save");
			mnuOptions.setText("Visual Options");
			mnuSound.setText("Sounds Options");
			mnuHelp.setText("Help");
			mniEditor.setText("Launch Editor");
			mnuEditor.setText("Editor");
			mniStratEditor.setText("Launch Strategical Editor");
			mniTESTGRID.setText("Display Test Grid");
			mnuGameOption.setText("Gameplay Options");
			mniPauseCreature.setText("Pause when hit by a creature");
			mniSoundTracking.setText("Noises tracking IA on/off");
			mniRLS.setText("Reload strategical map");
			mniMAP.setText("Strategical Map");
    	}
    }
	
	
}
