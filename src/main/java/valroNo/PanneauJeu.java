package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;

/**
Jpanel principal contenant les sous panels

Pour ajouter des keyListener particuliers aux menus et autres inventaires, les boolens indique la presence de 
sous menu que les ecouteurs captent.

Par exemple, s'il existe un inventaire a afficher, le booleen afficheInventaireBol =true; alors l'ecouteur keyListener du controleur
va pouvoir detecter le booleen et activer des fonctionnalites particulieres.
*/

public class PanneauJeu extends JPanel implements KeyListener
    {
    boolean gui=false;//Mode Swing complet
	
    /////////////////////////
    //Panels tres utilise
    ///////////////////////////////////////////	
    MapInGamePanel mapInGamePan;//Contenant La carte principale (jouable)
    TerrainPanel terrainPanel;//Contenant de la grille
    SoundPanel soundpanel=new SoundPanel(this);//affichage pour le lecteur de sons
    ResumeStatsPanel resumestatsPanel=new ResumeStatsPanel(this);//panneau de statistiques du personnage
		
    MessagesPanel messagesPanel=new MessagesPanel(this);
    EquipementPanel equipementpanel;//Collection des equipements portes par le personnage (doit toujours etre present et jamais fermable)
	
    //Contenant de la Carte du donjon (selon certains parametres)
    boolean fondAleatoire=false;//met en fond une carte aleatoire selon les parametres de son niveau
    MapJPanel mapPanel=new MapJPanel(this);
    /////////////////////////////////////////////////
		
    CryptRL leJeu;//cryptrogue class
		
    private ImageIcon fondDep;//fond au depart
    private ImageIcon logo;//logo d'accueil
		
    boolean lang=true;//true = english, fr = false
		
    ///////////////
    //ECRAN MENU
    /////////////////////////
    boolean afficheCreationPersoBol=false;//menu creation perso
    CreationPerso cp;
		
    boolean afficheLoadBol=false;//menu d'entree de nom de fichier
    LoadGamePanel dlg;
		
    boolean afficheLevelUpBol=false;//menu de levelUp
    LevelUPJPanel lvu;
    int statPts=0;//Points de stats a depenser
    int skillPts=0;//points de skill a depenser
    int maxSkillDev=0;//niveau max a dev ces competences
		
    /**
     * Zeroes the four stat fields and nine skill fields and shows the unspent totals from statPts
     * and skillPts, so set those first.
     */
    public void reinitLevelUpStats()
	{
	lvu.foTxtF.setText("0");//Stat++
	lvu.dxTxtF.setText("0");//Stat++
	lvu.coTxtF.setText("0");//Stat++
	lvu.intTxtF.setText("0");//Stat++
		
	lvu.perceptionLvl.setText("0");
	lvu.discretionLvl.setText("0");
	lvu.meleeLvl.setText("0");
	lvu.distanceLvl.setText("0");
	lvu.magieLvl.setText("0");
	lvu.crocheterLvl.setText("0");
	lvu.piegesLvl.setText("0");
	lvu.identificationLvl.setText("0");
	lvu.baratinLvl.setText("0");
			
	lvu.restStatPt.setText(new Integer(statPts).toString());
	lvu.restSkillPt.setText(new Integer(skillPts).toString());
	}
		
    boolean afficheShortcutsBol=false;//menu d'affichage des differents raccourcis clavier de l'aide
    PanneauRaccourcis prac;
		
    boolean afficheSelectBol=false;//menu d'affichage pour selectionner un element de la carte (faire apparaitre des mobs, des objets etc..) OU pour selectionner un element de son equipement
    SelecteurPanel sel;
		
    //Lancement du selecteur avec le filtre adapte
    public void demandeSelecteur(String s, String se, Vector vect, Entite outil, ArrayList listFiltres, String capaciteFiltre, boolean sol, boolean multi)
	{
	// The look panel sits inside the selector's area, so it is closed first.
	lookBol=false;
	
	// Both the game pause and the world pause are set, so keyPressed ignores keys and only keySel
	// acts.
	leJeu.pause=true;//PAUSE generale
	leJeu.monde.mondePause=true;
		
	// A fresh listener per call captures this request's vector, tool, filters and the sol and
	// multi choices.
	KeyEcouteurSelect keySel=new KeyEcouteurSelect(sel,leJeu.monde,this,vect,outil,listFiltres,capaciteFiltre,sol,multi);//creation du keyListener pour s'adapter au vecteur qui fait l'etat du selecteur
	sel.miseAJourKeySel(keySel);//mise a jour de l'ecouteur
	sel.miseAJour(vect,leJeu.monde,outil,listFiltres,capaciteFiltre,lang);//mise a jour dur affichage du selecteur
	leJeu.monde.perso.message(se,true,"white");//explication des fonctions en eng
	leJeu.monde.perso.message(s,false,"white");//explication des fonctions en fr
	afficheSelectBol=true;//affichage du selecteur activé
	afficheShortcutsBol=false;
	leJeu.pauseEquipAffich=true;//pause equipement
	repaint();
	// The listener is added only after the selector state and flags are set and a repaint is
	// queued.
	addKeyListener(keySel);//ecouteur du selecteur
	}
		
    //ECRAN telepOrtation
    boolean teleportBol=false;//selctionneur de position pour un pas apres pas
    TeleportJPanel telPan;
		
    public void demandeTeleporteur()
	{
	// The second argument tags each line's language: true for English, false for French. Each
	// prompt in this class is sent once in each language.
	leJeu.monde.perso.message("#### Choose your destination",true,"white");
	leJeu.monde.perso.message("#### X: positive = East , negative = West",true,"white");
	leJeu.monde.perso.message("#### Y: positive = South , negative = North",true,"white");
	leJeu.monde.perso.message("#### Z: positive = Down , negative = Up (do you fly ?)",true,"white");
	leJeu.monde.perso.message("#### x : x coord on map",true,"white");
	leJeu.monde.perso.message("#### y : y coord on map",true,"white");
		
	leJeu.monde.perso.message("#### Choisissez votre destination",false,"white");//explication des fonctions en fr
	leJeu.monde.perso.message("#### X: positif = Est , negatif = Ouest",false,"white");
	leJeu.monde.perso.message("#### Y: positif = Sud , negatif = Nord",false,"white");
	leJeu.monde.perso.message("#### Z: positif = Bas , negatif = Haut (vous savez volez ?)",false,"white");
	leJeu.monde.perso.message("#### x : coord x sur la carte",false,"white");
	leJeu.monde.perso.message("#### y : coord y sur la carte",false,"white");
		
	// Both pauses are set here; retourTeleport clears both.
	leJeu.pause=true;
	leJeu.monde.mondePause=true;
		
	// The teleport panel is built with no world, so the current one is passed in before it is
	// shown.
	telPan.setMonde(leJeu.monde);
	teleportBol=true;
	repaint();
	}
		
    public void retourTeleport()
	{
	teleportBol=false;
	leJeu.pause=false;
	leJeu.monde.mondePause=false;
	// Focus is taken back so that key events reach keyPressed again after the teleport panel.
	requestFocus();
	mapPanel.repaint();
	}
    //////////////////////////////////////////////////////////////////

    //Look at anything in the map
    boolean lookBol=false;
    LookJPanel look;

    public void demandeLook(Entite laSelection, int resultID)
	{
	// Look shares its bounds with the shortcuts and lies inside the selector's area, so both are
	// hidden first.
	afficheSelectBol=false;
	afficheShortcutsBol=false;
	lookBol=true;
	leJeu.pauseEquipAffich=true;//pause equipement	
	look.analyse(lang,laSelection,resultID);
	repaint();
	}
		
    /** 
     *Affichage du panel General (carte, ballises, inventaire etc..)
     *Ce sont des affichages de panels specialises qui sont appeles au dessus des panels de base
     *
     *Quand un panel details est appele, il doit etre visible et les autres non.
     */
    public void paint( Graphics g)
	{
	// Each repaint derives every overlay's visibility from its flag. To show or hide a panel, set
	// its flag and repaint instead of calling setVisible.
	super.paint(g);
	int x=0;
	int y=0;

	//Il n'y a plus de fond lorsque la map est affichee
	if(!mapInGamePan.isVisible() && !leJeu.jeuInit2 && !leJeu.jeuInit && !afficheCreationPersoBol && !afficheLoadBol)
	    {
	    // The start background and logo are drawn only before a game starts, with the map hidden
	    // and neither the creation nor the load menu open. x=172 is the left edge shared by the
	    // map and the dialogs.
	    fondDep.paintIcon(this,g,x+172,y+10);
	    logo.paintIcon(this,g,x+406,y+190);
	    }
			
	//LOOK
	if(lookBol) look.setVisible(true);
	else look.setVisible(false);
	
	//Teleport activable panel
	if(teleportBol) telPan.setVisible(true);
	else telPan.setVisible(false);

	//Global Selector panel
	if(afficheSelectBol) sel.setVisible(true);
	else sel.setVisible(false);

	//Shortcuts panel
	if(afficheShortcutsBol && !afficheSelectBol)
	    {
	    // The shortcuts share the right column with the selector, so they stay hidden while it is
	    // up. Their text is rebuilt in the current language on every repaint.
	    if(!lang) prac.raccFr();
	    else prac.raccEng();
	    prac.setVisible(true);
	    }
	else prac.setVisible(false);

	//Level up PANEL
	if(afficheLevelUpBol)
	    {
	    // The level-up panel is reloaded from statPts, skillPts and maxSkillDev on every repaint,
	    // so set them before raising afficheLevelUpBol.
	    lvu.perso=leJeu.monde.perso;
	    lvu.stpts=statPts;
	    lvu.skpts=skillPts;
	    lvu.statPoints=statPts;
	    lvu.skillPoints=skillPts;
	    lvu.maxsp=maxSkillDev;
	    	
	    //Langue Francaise
	    if(!lang)
		{
		// The skill cap shown is twice maxSkillDev: with maxSkillDev 3 the label reads max 6.
		lvu.infoLblSk.setText("Repartissez "+skillPts+" rangs dans les skills (max "+(2*maxSkillDev)+" rang).");
		lvu.infoLbl.setText("Repartissez "+statPts+" points bonus dans les 4 carac.");
		lvu.foLbl.setText("Force");
		lvu.dxLbl.setText("Dexterite");
		lvu.discretion.setText("Discretion");
		lvu.magie.setText("Magie");
		lvu.crocheter.setText("Crocheter");
		lvu.pieges.setText("Pieges");
		lvu.baratin.setText("Baratin");
		lvu.warningLblSk.setText("Il vous reste des points");
		lvu.warningLbl.setText("Il vous reste des points");
		lvu.restStatLbl.setText("Points de stats restants:");
		lvu.restSkillLbl.setText("Points de skills restants:");
		}
	    else//English language
		{
		lvu.infoLblSk.setText("Spend "+skillPts+" ranks in skills (max "+(2*maxSkillDev)+" ranks).");
		lvu.infoLbl.setText("Spend "+statPts+" points in the 4 stats.");
		lvu.foLbl.setText("Strength");
		lvu.dxLbl.setText("Dexterity");
		lvu.discretion.setText("Stealth");
		lvu.magie.setText("Magic");
		lvu.crocheter.setText("LockPicking");
		lvu.pieges.setText("Traps");
		lvu.baratin.setText("FastTalk");
		lvu.warningLblSk.setText("You still have points to spend");
		lvu.warningLbl.setText("You still have points to spend");
		lvu.restStatLbl.setText("Stats Remaining Points:");
		lvu.restSkillLbl.setText("Skills Remaining Points:");
		}	
	    lvu.setVisible(true);//simple affichage
	    }
	else lvu.setVisible(false);

	//LOAD
	if(afficheLoadBol)
	    {
	    if(lang)//english
		{
		dlg.nomLbl.setText("Who are you ?");
		dlg.cancelBtn.setText("Cancel");
		}
	    else //french
		{
		dlg.nomLbl.setText("Qui etes vous ?");
		dlg.cancelBtn.setText("Annuler");
		}
	    dlg.setVisible(true);//simple affichage
	    }
	else dlg.setVisible(false);

	//Creation du perso
	if(afficheCreationPersoBol)
	    {
	    if(lang)
		{
		cp.nomLbl.setText("Name");
		cp.tileBtn.setText("Tile");
		cp.foLbl.setText("Strength");
		cp.dxLbl.setText("Dexterity");
		cp.discretion.setText("Stealth");
		cp.magie.setText("Magic");
		cp.crocheter.setText("LockPicking");
		cp.pieges.setText("Traps");
		cp.baratin.setText("FastTalk");
		// These point totals are label text only; this method does not apply them.
		cp.infoLbl.setText("Spend 20 points in stats");
		cp.infoLblSk.setText("Spend 30 ranks in skills(max rank 5)");
		cp.cancelBtn.setText("Cancel");
		cp.tileBtn.setText("Graphic tile");
		cp.warningLbl.setText("You still have stat points to spend");
		cp.warningLblSk.setText("You still have skill points to spend");
		cp.restStatLbl.setText("Stats Remaining Points:");
		cp.restSkillLbl.setText("Skills Remaining Points:");
		// The button label follows cp.permaDeathBol on each repaint.
		if(!cp.permaDeathBol) cp.permaDeathBut.setText("Permadeath is OFF");
		else cp.permaDeathBut.setText("Permadeath is ON");
		}
	    else//french
		{
		cp.nomLbl.setText("Nom");
		cp.tileBtn.setText("Tile");
		cp.foLbl.setText("Force");
		cp.dxLbl.setText("Dexterite");
		cp.discretion.setText("Discretion");
		cp.magie.setText("Magie");
		cp.crocheter.setText("Crocheter");
		cp.pieges.setText("Pieges");
		cp.baratin.setText("Baratin");
		cp.infoLbl.setText("Repartissez 20 points dans les 4 caracteristiques");
		cp.infoLblSk.setText("Repartissez 30 niveaux dans les skill (max rang 5)");
		cp.cancelBtn.setText("Annuler");
		cp.tileBtn.setText("Tuile graphique");
		cp.warningLbl.setText("Il vous reste des points de caract\u00e9ristique");
		cp.warningLblSk.setText("Il vous reste des points de comp\u00e9tence");
		cp.restStatLbl.setText("Points de stats restants:");
		cp.restSkillLbl.setText("Points de skills restants:");
		if(!cp.permaDeathBol) cp.permaDeathBut.setText("Permadeath est OFF");
		else cp.permaDeathBut.setText("Permadeath est ON");
		}
	    cp.setVisible(true);
	    }
	else cp.setVisible(false);
	}
	
    /**
     * update is sent straight to paint.
     */
    public void update(Graphics g)
	{
	paint(g);
	}
	
    /**
     * petit=true gives a message panel 140 high from y=520, leaving y=496 to 519 for the 23-pixel
     * sound panel. petit=false gives 165 high from y=495 and hides the sound panel. Both end at
     * y=660.
     */
    public void changeMessagePanelSize(boolean petit)
	{
	if(petit)
	    {
	    messagesPanel.setBounds(172,520,640,140);
	    messagesPanel.getScroll().setBounds(0,0,640,140);
	    soundpanel.setVisible(true);
	    soundpanel.repaint();
	    }
	else 
	    {
	    messagesPanel.setBounds(172,495,640,165);
	    messagesPanel.getScroll().setBounds(0,0,640,165);
	    soundpanel.setVisible(false);
	    }
	}
	
    public PanneauJeu(final CryptRL game)
    	{
   		leJeu=game;
   		// With no layout manager every child sits exactly at the setBounds values below. The map
   		// spans x 172 to 1007 and the right column x 817 to 1012.
   		setLayout(null);//mise en mode "libre" de placement de sous panels

		//panneau d'affichage de la carte principale
   		mapInGamePan=new MapInGamePanel(game);
   		mapInGamePan.setBounds(172,10,835,650);
	  	add(mapInGamePan);
	  	// The map starts hidden; paint draws the start background only while it stays hidden.
	  	mapInGamePan.setVisible(false);		
		
		//Panneau de statistiques du personnages
   		resumestatsPanel.setBounds(5,10,165,650);
   		add(resumestatsPanel);
		
		//Lecteur de sons
		soundpanel.setBounds(172,496,640,23);
		add(soundpanel);
		
		//panneau de creation du perso
   		cp=new CreationPerso(leJeu,this);
   		cp.setBounds(172,10,640,480);
   		add(cp);
   		cp.setVisible(false);
		
		//panneau de chargement
   		dlg=new LoadGamePanel(leJeu,this);
   		dlg.setBounds(172,10,200,155);
   		add(dlg);
   		dlg.setVisible(false);
		
		//panneau de level up
   		lvu=new LevelUPJPanel(this,leJeu.monde.perso,leJeu.monde,0,0,0);
   		lvu.setBounds(172,10,640,480);
   		add(lvu);
   		lvu.setVisible(false);
		
		/////////////////////////
		//raccourcis clavier
		/////////////////////////////
   		prac=new PanneauRaccourcis(this);
   		// look uses the same bounds. demandeLook clears the shortcuts flag and the '?' key clears
   		// lookBol, so only one shows at a time.
   		prac.setBounds(817,10,195,450);
   		add(prac);
   		prac.setVisible(false);
		
		/////////////////////////
		//selecteur
		/////////////////////////////
   		sel=new SelecteurPanel(this);
   		// The selector spans x 517 to 1012 and covers the right column. demandeSelecteur clears
   		// lookBol, and paint hides the shortcuts while it is shown.
   		sel.setBounds(517,10,495,450);
   		add(sel);
   		sel.setVisible(false);
		
		/////////////////////////
		//activable
		/////////////////////////////
   		telPan=new TeleportJPanel(null,this);
   		telPan.setBounds(818,468,195,193);
   		add(telPan);
   		telPan.setVisible(false);
		
		///////////////////////////////////////////   
		//panneau d'inspection (LOOK)
		////////////////////////////////////////////
		look=new LookJPanel(this);
   		look.setBounds(817,10,195,450);
   		add(look);
   		look.setVisible(false);
		
		///////////////////////////////////////////
		//Panneau de carte
		///////////////////////////////////////////
   		mapPanel.setBounds(818,493,195,170);

	  	// This is added before the message panel. That panel's size depends on game.sonsBol: false
	  	// picks the small size and shows the sound panel.
	  	add(mapPanel);
		
		///////////////////////////////////////////
		//Panneau des messages (important)
		///////////////////////////////////////////
		if(!game.sonsBol)changeMessagePanelSize(true);//On est en cours de lecture sons ?
		else changeMessagePanelSize(false);
  		add(messagesPanel);

   		//Images
    	fondDep=new ImageIcon("./imagesGUI/fonddepart.jpg");
		
   		// Both images are loaded from file paths resolved against the working directory, not from
   		// the classpath.
   		logo=new ImageIcon("./imagesGUI/logo.gif");
		//mise en universel (keyListener global et donc les boutons des panels et sous panels reagissent)
		addKeyListener(this);///KeyListener
		// Key events reach keyPressed only while this panel holds focus.
		setFocusable(true);
		setBackground(Color.black);
		}
	
    /**
     * Looks up the resource on the classpath, relative to this class's package unless the path
     * starts with '/'. When it is absent, the path goes to standard error and null is returned, so
     * callers must check for null.
     */
    protected static ImageIcon createImageIcon(String path)
	{
    	URL imgURL = PanneauJeu.class.getResource(path);
    	if (imgURL != null)
			{
    		return new ImageIcon(imgURL);
    		}
		else
			{
    		System.err.println("Couldn't find file: " + path);
    		return null;
    		}
   	}

    /**
     *Pause directionelle pour le depot d'item sur la map
     *
     * #################################################
     * #################################################
     * ######## CHOOSE DIRECTIONS TO DROP ITEMS (ESC: cancel) #######//1
     * #################################################
     * #################################################
     */	
    public void demandeDropDirectionel(ArrayList listDrop)
	{
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.perso.message("#################################################################",true,"white");
	leJeu.monde.perso.message("####################################################################################",false,"white");
	leJeu.monde.perso.message("######### CHOOSE DIRECTIONS TO DROP ITEMS (ESC: cancel) #########",true,"white");
	leJeu.monde.perso.message("######### CHOISISSEZ LES DIRECTIONS POUR DEPOSER LES OBJETS (ESC: annuler) #########",false,"white");
	leJeu.monde.perso.message("#################################################################",true,"white");
	leJeu.monde.perso.message("####################################################################################",false,"white");
	// Pausing the world makes keyPressed ignore keys, so the listener added next is what handles
	// the player's choice. The same rule holds for every demande* method below.
	leJeu.monde.mondePause=true;
	
	// A new listener is built for each request and carries its own listDrop. It is added alongside
	// the listeners already on the panel.
	KeyEcouteurDropDirectionel keyList=new KeyEcouteurDropDirectionel(listDrop,leJeu.monde,this);
	addKeyListener(keyList);
	}
	
    /**
     *Pause de demande de confimration d'attaque
     *
     * ######################################################
     * ######################################################
     * ######## CONFIRM ATTACK (y/n) or SWAP (space) ########//3
     * ######################################################
     * ######################################################
     */
    public void demandeConfirmationAttaque(Personnage attaquant, Entite cible, int xDest, int yDest)
	{
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.perso.message("#####################################################################################",true,"white");
	leJeu.monde.perso.message("####################################################################################",false,"white");
	// The English line names the target through getNomE, the French one through getNom.
	leJeu.monde.perso.message("######### "+cible.getNomE()+" IS NOT HOSTILE, DO YOU STILL WANT TO ATTACK ? (y/n)",true,"white");
	leJeu.monde.perso.message("######### or SWAP POSITIONS ? (space)",true,"white");
	leJeu.monde.perso.message("######### "+cible.getNom()+" N'EST PAS HOSTILE, VOULEZ VOUS L'ATTAQUER ? (o/n)",false,"white");
	leJeu.monde.perso.message("######### ou ECHANGER VOS POSITIONS ? (espace)",false,"white");
	leJeu.monde.perso.message("#####################################################################################",true,"white");
	leJeu.monde.perso.message("####################################################################################",false,"white");
	leJeu.monde.mondePause=true;
	
	//keyListener de confirmation d'attaque
	KeyEcouteurConfirmAttack keyList=new KeyEcouteurConfirmAttack(attaquant,cible,xDest,yDest,leJeu.monde,this);
	addKeyListener(keyList);
	}
    /**
     *Pause de talk or trade
     *
     * ######################################################
     * ######################################################
     * ######## H A N D L E  N P C  (t/s) ##################//4
     * ######################################################
     * ######################################################
     */	
    public void demandeSelectTalk_Trade(Entite selection)
	{	
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.mondePause=true;
	
	//keyListener du choix parler ou commercer
	KeyEcouteurTalk_or_Trade keyList=new KeyEcouteurTalk_or_Trade(selection,leJeu.monde,this);
	addKeyListener(keyList);
	}
	
    /**
     * Demande_PAUSE-CONTINUE
     *
     * ######################################################
     * ######################################################
     * ######## CONTINUE (space) (ESC: cancel) ##############//5
     * ######################################################
     * ######################################################
     */	
    public void demandeContinue(Entite cible, int type)
	{
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.mondePause=true;
	
	//keyListener de la pause continue
	KeyEcouteurContinue keyList=new KeyEcouteurContinue(cible,type,leJeu.monde,this);
	addKeyListener(keyList);
	}
	
	/**
     *Pause directionnelle
     *
     * ##################################################
     * ##################################################
     * ######## CHOOSE A DIRECTION (ESC: cancel) ########//6
     * ##################################################
     * ##################################################
     */
    public void demandeDirection(Monde monde, Entite outil)
	{
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.perso.message("####################################################",true,"white");
	leJeu.monde.perso.message("###########################################################",false,"white");
	leJeu.monde.perso.message("######### CHOOSE A DIRECTION (ESC: cancel) #########",true,"white");
	leJeu.monde.perso.message("######### CHOISISSEZ UNE DIRECTION (ESC: annuler) #########",false,"white");
	leJeu.monde.perso.message("####################################################",true,"white");
	leJeu.monde.perso.message("###########################################################",false,"white");
	leJeu.monde.mondePause=true;
	
	KeyEcouteurDirection keyList=new KeyEcouteurDirection(leJeu.monde,outil,this);
	addKeyListener(keyList);
	}	
	
    /**
     *Pause choix d'un objet_DIRECTION-EQUIPEMENT pour etre taper ou autre
     *
     * ##################################################
     * ##################################################
     * ##### C H O O S E  S O M E T H I N G  (ESC) #####//7
     * ##################################################
     * ##################################################
     */
    public void demandeChoixDirectionEquipement(Monde monde, ArrayList listFiltresC)
	{
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.perso.message("###############################################################",true,"white");
	leJeu.monde.perso.message("##################################################################",false,"white");
	leJeu.monde.perso.message("######### DIRECTION (,) or BACKPACK (*) (ESC: cancel) #########",true,"white");
	leJeu.monde.perso.message("######### DIRECTION (,) ou EQUIPEMENT (*) (ESC: annuler) #########",false,"white");
	leJeu.monde.perso.message("###############################################################",true,"white");
	leJeu.monde.perso.message("##################################################################",false,"white");
	leJeu.monde.mondePause=true;
	
	KeyEcouteurChoixDirectionEquipement keyList=new KeyEcouteurChoixDirectionEquipement(monde,listFiltresC,this);
	addKeyListener(keyList);
	}
	
    /**
     *Pause choix d'un objet_SOL-EQUIPEMENT
     *
     * ##################################################
     * ##################################################
     * ############ C H O O S E  S O M E T H I N G #######//7
     * ################ A T  Y O U R  F E E T ############
     * ##################################################
     * ##################################################
     */
    public void demandeChoixSolEquipement(Monde monde, ArrayList listFiltresC)
	{
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.perso.message("############################################################",true,"white");
	leJeu.monde.perso.message("############################################################",false,"white");
	leJeu.monde.perso.message("######### GROUND (,) or BACKPACK (*) (ESC: cancel) #########",true,"white");
	leJeu.monde.perso.message("######### SOL (,) ou EQUIPEMENT (*) (ESC: annuler) #########",false,"white");
	leJeu.monde.perso.message("############################################################",true,"white");
	leJeu.monde.perso.message("############################################################",false,"white");
	leJeu.monde.mondePause=true;
		
	KeyEcouteurChoixSolEquipement keyList=new KeyEcouteurChoixSolEquipement(monde,listFiltresC,this);
	addKeyListener(keyList);
	}	
    /**
     *Pause messageGET DROP
     *
     * ##############################################
     * ##############################################
     * ######## G E T (,) or DROP (d)     ###########//8
     * ###############
     * ##############
     */
    public void demandeGETDROP(Monde monde, Entite laSelection)
	{
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.perso.message("#####################################################",true,"white");
	leJeu.monde.perso.message("#############################################################",false,"white");
	leJeu.monde.perso.message("######### GET (,) or DROP (d) (ESC: cancel) #########",true,"white");
	leJeu.monde.perso.message("######### PRENDRE (,) ou DEPOSER (d) (ESC: annuler) #########",false,"white");
	leJeu.monde.perso.message("#####################################################",true,"white");
	leJeu.monde.perso.message("#############################################################",false,"white");
	leJeu.monde.mondePause=true;
	
	KeyEcouteurGETDROP keyList=new KeyEcouteurGETDROP(monde,laSelection,this);
	addKeyListener(keyList);
	}

    /**
     *Pause ciblage
     *
     * ##############################################
     * ##############################################
     * ######## C I B L E U R A ###########//10
     * ######## ***************   ###########
     * ########
     */
    public void demandeCIBLEUR(Monde monde, Entite laSelection)//arme,sort,objet
	{
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.perso.message("#########################################################################",true,"white");
	leJeu.monde.perso.message("###############################################################################################",false,"white");
	leJeu.monde.perso.message("######### SELECT TARGET (keypad) THEN PRESS ENTER (ESC: cancel) #########",true,"white");
	leJeu.monde.perso.message("######### CHOISISSEZ LA CIBLE (pav\u00e9 num\u00e9rique) PUIS APPUYEZ SUR ENTRER (ESC: annuler) #########",false,"white");
	leJeu.monde.perso.message("#########################################################################",true,"white");
	leJeu.monde.perso.message("###############################################################################################",false,"white");
	leJeu.monde.mondePause=true;
	
	KeyEcouteurCIBLEUR keyList=new KeyEcouteurCIBLEUR(monde,laSelection,this);
	addKeyListener(keyList);
	leJeu.monde.setCibleurBoolean(true);
	}
	
    /**
     *Pause far look
     *
     * ##############################################
     * ##############################################
     * ######## F A R  L O O K    ###########//11
     * ######## **************    ###########
     * ########
     */
    public void demandeFARLOOK()
	{
	//Mise en pause de la boucle principale et donc des entités
	leJeu.monde.perso.message("#################################################################",true,"white");
	leJeu.monde.perso.message("################################################################################",false,"white");
	leJeu.monde.perso.message("######### SELECT TARGET (keypad) (ESC or ENTER: cancel) #########",true,"white");
	leJeu.monde.perso.message("######### CHOISISSEZ LA CIBLE (pav\u00e9 num\u00e9rique)(ESC ou ENTREE: annuler) #########",false,"white");
	leJeu.monde.perso.message("#################################################################",true,"white");
	leJeu.monde.perso.message("################################################################################",false,"white");
	leJeu.monde.mondePause=true;
	
	KeyEcouteurFARLOOK keyList=new KeyEcouteurFARLOOK(leJeu.monde,this);
	addKeyListener(keyList);
	leJeu.monde.setCibleurBoolean(true);
	}
	
    /**
     *Affichage de la case choisie par l'ecouteur FarLook
     */
    public void updatePointFarLook(Point flPt)
	{
	//meme position avant mouvement du cursur
	Point pt=new Point(0,0);
		
	// This class never assigns terrainPanel, so it must be set before the far-look methods run. pt
	// is always (0,0), so offsets 0 and 0 are passed.
	terrainPanel.farLook=true;
	terrainPanel.afficheFarLook(flPt,(int)pt.getX(),(int)pt.getY());//affichage du farLook au point selectionne
	}
	
    /**
     * @Function: stopFarLook
     * @Definition: Arret du farLook et du curseur
     */
    public void stopFarLook()
	{
	terrainPanel.farLook=false;//Arret du farLook et du curseur
	}

    /**
     *Pause jouer automatiquement le monstre actif
     *
     * ##############################################
     * ##############################################
     * ######## P A U S E  C R E A T U R E  ###########//12
     * ##########    Press_Any_Key        #############
     * ############################################
     */
    public void demandePAUSE_CREATURE(Entite cre, ArrayList creaturesActivesAR, int indexListeDC)
	{
	// When the player is dead nothing happens at all: no pause and no next creature turn.
	if(!leJeu.monde.perso.getMort()) //if player is still alive
	    {
	    // indexListeDC must be at least 1, because the entry just before it is read; with 0 the
	    // get call throws IndexOutOfBoundsException. If that creature does not ask for a pause,
	    // cre plays its turn at once without waiting for a key.
	    Entite crePrecedente=(Entite)creaturesActivesAR.get(indexListeDC-1);//get the last creature
			
	    //Mise en pause de la boucle principale et donc des entités
	    if (crePrecedente.getCetteCreatureProvoqueUnePause())
		{
		leJeu.monde.mondePause=true;
				
		KeyEcouteurPAUSE_CREATURE keyList=new KeyEcouteurPAUSE_CREATURE(cre,this,leJeu.monde,creaturesActivesAR,indexListeDC);
		addKeyListener(keyList);
		}
	    else cre.tour_Creature(leJeu.monde,creaturesActivesAR,indexListeDC);//next
	    }
	}

    /**
     *Pause tour Voyage (vient de quitter une zone)
     *
     * #################################################
     * #################################################
     * ######## P A U S E  V O Y A G E  ##############//13
     * ##########    Press_Space          #############
     * ##############################################
     */
    public void demandePAUSE_VOYAGE(boolean horizontal, int directionH, boolean sensV)
	{
	// Only one pause at a time: if the world is already paused, no listener is added and only a
	// debug line is logged in both languages.
	if(!leJeu.monde.mondePause)//protection vis a vis d'autres pause qui pourrait etre entrain de s'executer
	    {
	    leJeu.monde.perso.message("###########################################",true,"white");
	    leJeu.monde.perso.message("#####################################################",false,"white");
	    leJeu.monde.perso.message("######### PRESS SPACE TO CONTINUE #########",true,"white");
	    leJeu.monde.perso.message("######### APPUYEZ SUR ESPACE POUR CONTINUER #########",false,"white");
	    leJeu.monde.perso.message("###########################################",true,"white");
	    leJeu.monde.perso.message("#####################################################",false,"white");
		
	    leJeu.monde.mondePause=true;
			
	    KeyEcouteurPAUSE_VOYAGE keyList=new KeyEcouteurPAUSE_VOYAGE(horizontal,directionH,sensV,this,leJeu.monde);
	    addKeyListener(keyList);
	    }
	else
	    {
	    leJeu.monde.perso.message("##DEBUG info: tentative demandePause_Voyage alors que mondePause",true,"white");
	    leJeu.monde.perso.message("##DEBUG info: tentative demandePause_Voyage alors que mondePause",false,"white");
	    }
	}
	
    /**
     *Pause teleportation par activable
     *
     * #################################################
     * #################################################
     * ######## P A U S E  T E L E P O R T  ##########//14
     * ##########    Press_Space          #############
     * ##############################################
     */
    public void demandePAUSE_TELEPORT_ACTIVABLE(String[] tstr)
	{
	leJeu.monde.perso.message("###########################################",true,"white");
	leJeu.monde.perso.message("#####################################################",false,"white");
	leJeu.monde.perso.message("######### PRESS SPACE TO CONTINUE #########",true,"white");
	leJeu.monde.perso.message("######### APPUYEZ SUR ESPACE POUR CONTINUER #########",false,"white");
	leJeu.monde.perso.message("###########################################",true,"white");
	leJeu.monde.perso.message("#####################################################",false,"white");
	leJeu.monde.mondePause=true;
		
	KeyEcouteurPAUSE_TELEPORT_ACTIVABLE keyList=new KeyEcouteurPAUSE_TELEPORT_ACTIVABLE(tstr,this,leJeu.monde);
	addKeyListener(keyList);	
	}
	
    public void keyPressed(KeyEvent e)//PanneauJeu
	{
	// This runs on every key press, even while paused. The player's noise is reset to -100 and
	// every active Creature loses its hit and noise markers before any command is read.
	leJeu.monde.perso.setVolumeBruitFait(-100);//supression du bruit fait precedemment par le personnage
		
	leJeu.monde.perso.panJeu=this;//transfert du panJeu au personnages
		
	//Reinitialisation des indicateurs (touche, bruit) des creatures actives
	if (leJeu.monde.creaturesActivesAR.size()>0)
	    {
	    for(int i=0;i<leJeu.monde.creaturesActivesAR.size();i++)
		{
		// Only Creature entries are reset; other Entite types in the list are left untouched.
		if (leJeu.monde.creaturesActivesAR.get(i) instanceof Creature)
		    {
		    Creature creat=(Creature)leJeu.monde.creaturesActivesAR.get(i);
		    creat.setVientDetreTouche(false);		
		    creat.setExclamationBruit(false);
		    }
		}
	    }
		
	// Commands run only when neither pause flag is set, the player is alive, a game is started and
	// it is the player's turn. While any of the demande* pauses is active, the listener they added
	// handles the keys instead.
	char lettre=e.getKeyChar();//capture de l'evenement
		
	//Premier appui sur une touche
	if(!leJeu.monde.mondePause && !leJeu.pause && !leJeu.monde.perso.getMort() && (leJeu.jeuInit||leJeu.jeuInit2) && leJeu.monde.tourJoueurBol)
	    {
	    ///////////////////////////
	    // Controles DIRECTIONNELS del le mouvement en Temps reel
	    //////////////////////////////////////////
	    if(lettre=='8'){leJeu.monde.perso.mouvement(8);}
	    // As with '8', each keypad digit is passed unchanged as the direction code. 5 and 0 are
	    // not handled here.
	    if(lettre=='2'){leJeu.monde.perso.mouvement(2);}
	    if(lettre=='6'){leJeu.monde.perso.mouvement(6);}
	    if(lettre=='4'){leJeu.monde.perso.mouvement(4);}
			
	    if(lettre=='7'){leJeu.monde.perso.mouvement(7);}
	    if(lettre=='9'){leJeu.monde.perso.mouvement(9);}
	    if(lettre=='3'){leJeu.monde.perso.mouvement(3);}
	    if(lettre=='1'){leJeu.monde.perso.mouvement(1);}
			
	    //API MAP
	    if(lettre=='m' && !leJeu.monde.mondePause && !leJeu.pause)
		{
		//A Modifier en activer la pause d'une part et d'autre part en si aucune description ne doit etre affichee
		afficheShortcutsBol=false;
		mapInGamePan.on();
		}
	    // Every command is a separate if, not an else-if, so each character is tested against all
	    // of them. Two commands on the same letter are kept apart only by the Alt test: h, g, s,
	    // r, l, L, v, n, T, p and P.
	    if((lettre=='h' && !e.isAltDown()))
		{
		if(leJeu.monde.perso.getStealthmode())
		    {
		    leJeu.monde.perso.modeDiscretion(false);
		    leJeu.monde.message("Stealth Mode Off",true,"white");
		    leJeu.monde.message("Fin du mode discretion",false,"white");
		    }
		else//hide or undiscreet
		    {
		    leJeu.monde.perso.modeDiscretion(true);
		    leJeu.monde.message("Stealth Mode On",true,"white");
		    leJeu.monde.message("Mode discretion",false,"white");
		    }
		}
	    //Appel du grimoire et lancement des sort de debug (Z)
	    if(lettre=='z') leJeu.monde.perso.afficheGrimoire();
	    if(lettre=='Z') leJeu.monde.perso.spellCasting();
				
	    //Attente (espace)
	    if(lettre==' ') 
		{
		leJeu.monde.perso.testerCompteurRapidite();
		}
	    if(lettre=='o') //Ouvrir une porte en particulier
		{
		leJeu.monde.perso.ouverture("open");
		}
	    if(lettre=='c') //Fermeture d'un porte en particulier
		{
		leJeu.monde.perso.ouverture("close");
		}
	    if(lettre=='C') //Communiquer (Talk)
		{
		leJeu.monde.perso.communiquer();
		}
	    if(lettre=='d') //Depot d'un objet en particulier
		{
		leJeu.monde.perso.drop();
		}
	    	if(lettre=='D') //Depot d'un objet en particulier DIRECTIONNEL
		{
		 leJeu.monde.perso.directionaldrop();
		}
	    if(lettre==','||(lettre=='g' && !e.isAltDown())) //Ramasser
		{
		leJeu.monde.perso.get();
		}
	    if(lettre=='w') //Equiper  (memoriser)
		{
 		leJeu.monde.perso.equiper();
		}
	    if(lettre=='W') //SIFFLER
		{
 		leJeu.monde.perso.siffler();
		}
	    if(lettre=='+') //Tester parade (memoriser)
		{
		leJeu.monde.perso.parade(true);
		}
	    if(lettre=='-') //Tester parade (memoriser)
		{
		leJeu.monde.perso.parade(false);
		}
	    if(lettre=='a') //Appliquer en particulier
		{
		leJeu.monde.perso.apply();
		}
	    if(lettre=='k') //Kicker en particulier
		{
		leJeu.monde.perso.kick();
		}
	    if(lettre=='q') //Boire en particulier
		{
		leJeu.monde.perso.boire();
		}
	    if(lettre=='e') //Manger en particulier
		{
		leJeu.monde.perso.manger();
		}
			
	    if(lettre=='>') //Descendre
		{
		leJeu.monde.perso.descendre();
		}
	    if(lettre=='<') //Monter
		{
		leJeu.monde.perso.monter();
		}
			
	    if(lettre=='s' && !e.isAltDown()) //Chercher
		{
		leJeu.monde.perso.chercher();
		}
	    if(lettre=='r' && !e.isAltDown()) //Lire
		{
		leJeu.monde.perso.lire();
		}
	    if(lettre=='u' && e.isAltDown()) //activer desactiver
	    	{
		leJeu.monde.perso.activerDesactiver();
		}
	    if(lettre=='S' && e.isAltDown()) //invoquer la sauvegarde
		{
		Serialiseur.saveGame(leJeu.monde);
		}
	    if(lettre=='l' && !e.isAltDown()) //Loot perso
		{
		leJeu.monde.perso.loot();
		}
	    if(lettre=='L' && !e.isAltDown()) //Loot Eqip
		{
		leJeu.monde.perso.lootEquip();
		}
	    // Alt+l switches the language, while plain l loots. The stat labels and the whole panel
	    // are redrawn in the new language.
	    if(lettre=='l' && e.isAltDown()) //Changement de langue
		{
		if(lang)//si en anglais bascule fr
		    {
		    lang=false;
		    // terrainPanel is checked for null here because this class never sets it.
		    if(terrainPanel!=null) terrainPanel.lang=false;//Affichage grille
		    }
		else //si fr bascule ang
		    {
		    lang=true;
		    if(terrainPanel!=null) terrainPanel.lang=true;//Affichage grille
		    }	
		updateStatPanelLang(lang);//changement des libelles
		leJeu.monde.jeuPan.repaint();
		}
	
	    // Alt+L opens the load dialog through flags only: paint shows dlg on the next repaint. The
	    // general pause set here blocks every command above until it is cleared.
	    if(lettre=='L' && e.isAltDown()) //Chargement d'une partie
		{
		lookBol=false;//securite
		leJeu.monde.losOn=true;
		afficheLoadBol=true;
		leJeu.pause=true;//PAUSE generale
		}
	    if(lettre=='?') //Affichage des raccourcis clavier
		{
		lookBol=false;//securite
		afficheShortcutsBol=true;
		leJeu.pauseEquipAffich=true;//pause equipement	
		repaint();
		}
	    if(lettre=='I') //Regarder
		{
 		leJeu.monde.perso.regarder();
		}
	    if(lettre=='f') //Lancer un projectile
		{
		leJeu.monde.perso.lancer();
		}
	    if(lettre=='F') //FAR lOOK
		{
		demandeFARLOOK();
		}
	    if(lettre=='\u00f9' && e.isAltDown()) //+1 level possible pour cheater
		{
		leJeu.monde.perso.setNiveau(leJeu.monde.perso.getNiveau()+1);

		//Boost de stats aleatoires
		int boostStat=(int)((Math.random()*4)+1);//random sur les 4 stats
		if(boostStat==1){leJeu.monde.perso.setForce(leJeu.monde.perso.getRealForce()+1);}
		if(boostStat==2){leJeu.monde.perso.setDexterite(leJeu.monde.perso.getRealDexterite()+1);}
		if(boostStat==3){leJeu.monde.perso.setConstitution(leJeu.monde.perso.getRealConstitution()+1);}
		if(boostStat==4){leJeu.monde.perso.setIntelligence(leJeu.monde.perso.getRealIntelligence()+1);}
		//Boost de skill aleatoires
		int boostSkill=(int)((Math.random()*9)+1);//random sur les 9 skills
		//+5 sur le skill tire
		if(boostSkill==1){leJeu.monde.perso.setPerceptionLvl(leJeu.monde.perso.getPerceptionLvl()+5);}
		if(boostSkill==2){leJeu.monde.perso.setDiscretionLvl(leJeu.monde.perso.getDiscretionLvl()+5);}
		if(boostSkill==3){leJeu.monde.perso.setMeleeLvl(leJeu.monde.perso.getMeleeLvl()+5);}
		if(boostSkill==4){leJeu.monde.perso.setDistanceLvl(leJeu.monde.perso.getDistanceLvl()+5);}
		if(boostSkill==5){leJeu.monde.perso.setMagieLvl(leJeu.monde.perso.getMagieLvl()+5);}
		if(boostSkill==6){leJeu.monde.perso.setCrocheterLvl(leJeu.monde.perso.getCrocheterLvl()+5);}
		if(boostSkill==7){leJeu.monde.perso.setPiegesLvl(leJeu.monde.perso.getPiegesLvl()+5);}

		if(boostSkill==8){leJeu.monde.perso.setIdentificationLvl(leJeu.monde.perso.getIdentificationLvl()+5);}
		if(boostSkill==9){leJeu.monde.perso.setBaratinLvl(leJeu.monde.perso.getBaratinLvl()+5);}

		// Current power is refilled to the maximum after the level change.
		leJeu.monde.perso.setCurrentPower(leJeu.monde.perso.getMaxPower());
		
		leJeu.monde.message("*** Cheat mode ***",true,"white");
		leJeu.monde.message("*** Mode triche ***",false,"white");
		
		//MAJ du resumestatsPanel
		leJeu.monde.miseAJourResumeStatsPanel();
		}
	    if(lettre=='A') //Activation d'un objet
		{
		leJeu.monde.perso.activer();
		}
	    if(lettre=='v' && !e.isAltDown()) //vomir
		{
		leJeu.monde.perso.vomir();	
		}
	    if(lettre=='t' && !e.isAltDown()) //Arbres REINER ON/OFF
		{
		if(leJeu.monde.reinerTrees)
		    {
		    leJeu.monde.reinerTrees=false;
		    leJeu.monde.message("ReinerTrees OFF",true,"white");
		    leJeu.monde.message("ReinerTrees OFF",false,"white");
		    }
		else
		    {
		    leJeu.monde.reinerTrees=true;
		    leJeu.monde.message("ReinerTrees ON",true,"white");
		    leJeu.monde.message("ReinerTrees ON",false,"white");
		    }
		}
	    if(lettre=='T' && !e.isAltDown()) //Taille des tuiles
		{
		// largeTilesBol false is announced as 32x32 tiles, true as normal tiles.
		if(leJeu.monde.largeTilesBol)
		    {
		    leJeu.monde.largeTilesBol=false;
		    leJeu.monde.message("32x32 Tiles",true,"white");
		    leJeu.monde.message("Tuiles 32x32",false,"white");
		    }
		else
		    {
		    leJeu.monde.largeTilesBol=true;
		    leJeu.monde.message("Normal Tiles",true,"white");
		    leJeu.monde.message("Tuiles Normales",false,"white");
		    }
		}	
	    if(lettre=='i') //Visualiser l'inventaire
		{
 		leJeu.monde.perso.afficheInventaire();
		}
	    if(lettre=='P' && e.isAltDown()) //Permadeath: toggle
		{
		if(leJeu.monde.perso.getPermadeath())
		    {
		    leJeu.monde.perso.setPermadeath(false);
		    leJeu.monde.message("Permadeath OFF",true,"white");
		    leJeu.monde.message("Permadeath OFF",false,"white");
		    }
		else
		    {
		    leJeu.monde.perso.setPermadeath(true);
		    leJeu.monde.message("Permadeath ON",true,"white");
		    leJeu.monde.message("Permadeath ON",false,"white");
		    }
		// The field shows "true" or "false" for the permadeath flag after the toggle.
		resumestatsPanel.pmTxt.setText(new Boolean(leJeu.monde.perso.getPermadeath()).toString());
		}
	    if(lettre=='p' && e.isAltDown()) //BRUIT PAS ON/OFF boolean dans monde memorise
		{
		if(leJeu.monde.bruitPas)
		    {
		    leJeu.monde.bruitPas=false;
		    leJeu.monde.message("Step Sounds OFF",true,"white");	
		    leJeu.monde.message("Bruit des pas OFF",false,"white");
		    }
		else
		    {
		    leJeu.monde.bruitPas=true;
		    leJeu.monde.message("Step Sounds ON (this feature uses the noises tracking ia so stealth will be harder)",true,"white");	
		    leJeu.monde.message("Bruit des pas ON (cela utilise le pistage des bruits, ce qui va rendre la discretion plus difficile)",false,"white");
		    }
		}
	    if(lettre=='v' && e.isAltDown()) //Zoom out on the map
		{
		// Zoom steps by 32 and never goes below 0: from 40, zoom out gives 8; from 16 it gives 0.
		if(leJeu.monde.zoom>=32)
		    {
		    leJeu.monde.zoom=leJeu.monde.zoom-32;
		    }
		else
		    {
		    leJeu.monde.zoom=0;
		    }
		leJeu.monde.message("Zoom out "+leJeu.monde.zoom,true,"white");	
		leJeu.monde.message("Zoom out "+leJeu.monde.zoom,false,"white");
		}
	    if(lettre=='b' && e.isAltDown()) //Zoom in on the map
		{
		// Zoom in adds 32 each time; this method sets no upper bound.
		leJeu.monde.zoom=leJeu.monde.zoom+32;
		leJeu.monde.message("Zoom in "+leJeu.monde.zoom,true,"white");	
		leJeu.monde.message("Zoom in "+leJeu.monde.zoom,false,"white");
		}
	    if(lettre=='n' && e.isAltDown()) //Zoom initial
		{
		leJeu.monde.zoom=0;
		leJeu.monde.message("Zoom "+leJeu.monde.zoom,true,"white");	
		leJeu.monde.message("Zoom "+leJeu.monde.zoom,false,"white");
		}
	    if(lettre=='h' && e.isAltDown())//bar de vie des creatures
		{
		if(!leJeu.monde.npcDisplayHealthBar)
		    {
		    leJeu.monde.npcDisplayHealthBar=true;
		    leJeu.monde.message("Npcs health bar ON",true,"white");
		    leJeu.monde.message("Barre de sante des pnjs ON",false,"white");
		    }
		else
		    {
		    leJeu.monde.npcDisplayHealthBar=false;
		    leJeu.monde.message("Npcs health bar OFF",true,"white");
		    leJeu.monde.message("Barre de sante des pnjs OFF",false,"white");
		    }
		}
	    if(lettre=='g' && e.isAltDown())//info de mem
		{
		if(leJeu.monde.memInfoBol)
		    {
		    leJeu.monde.memInfoBol=false;
		    leJeu.monde.message("MEM INFO OFF",true,"white");
		    leJeu.monde.message("MEM INFO OFF",false,"white");
		    }
		else
		    {
		    leJeu.monde.memInfoBol=true;
		    leJeu.monde.message("MEM INFO ON",true,"white");
		    leJeu.monde.message("MEM INFO ON",false,"white");
		    }
		}
	    if(lettre=='=')//Affichage du LOS
		{
		if(!leJeu.monde.losOn)
		    {
		    leJeu.monde.losOn=true;
		    leJeu.monde.message("LOS ON",true,"white");
		    leJeu.monde.message("LOS ON",false,"white");	
		    }
		else
		    {
		    leJeu.monde.losOn=false;
		    leJeu.monde.message("LOS OFF",true,"white");
		    leJeu.monde.message("LOS OFF",false,"white");	
		    }
		}
	    if(lettre=='j')//jour
		{
		//lancement du jour
		leJeu.monde.setNuit(false);
		leJeu.monde.miseAJourResumeStatsPanel();//mise a jour du panel : nuit OFF
		}
	    if(lettre=='n' && !e.isAltDown())//nuit
		{
		//lancement de la nuit
		leJeu.monde.setNuit(true);
		leJeu.monde.miseAJourResumeStatsPanel();//mise a jour du panel : nuit ON
		}
	    if(lettre=='T' && e.isAltDown())//test grid
		{
		if(!leJeu.monde.testGRIDSBol)
		    {
		    leJeu.monde.testGRIDSBol=true;
		    leJeu.monde.message("TESTGRID ON",true,"white");
		    leJeu.monde.message("TESTGRID ON",false,"white");
		    }
		else
		    {
		    leJeu.monde.testGRIDSBol=false;
		    leJeu.monde.message("TESTGRID OFF",true,"white");
		    leJeu.monde.message("TESTGRID OFF",false,"white");
		    }
		}
	    }
	}
    public void keyReleased(KeyEvent e) {}
    public void keyTyped(KeyEvent e) {}
    public void updateStatPanelLang(boolean lg)
    {
	if(lg)//Anglais
	    {
	    resumestatsPanel.niveauLbl.setText("Level");
	    resumestatsPanel.forceLbl.setText("ST");
	    resumestatsPanel.vieActuelleLbl.setText("Hits");//for space size
	    resumestatsPanel.rapiditeLbl.setText("Speed");
	    resumestatsPanel.faimLbl.setText("Hunger");
	    resumestatsPanel.skillNiv.setText("Lvl");
	    resumestatsPanel.discretion.setText("Stealth");
	    resumestatsPanel.magie.setText("Magic");
	    resumestatsPanel.crocheter.setText("LockPick.");
	    resumestatsPanel.pieges.setText("Traps");
	    resumestatsPanel.baratin.setText("FastTalk");
	    resumestatsPanel.paradeLbl.setText("Parry");

	    // When switching to English, only a label reading exactly "Jour" becomes "Day"; any other
	    // text becomes "Night".
	    if(resumestatsPanel.dayLbl.getText().compareTo("Jour")==0) resumestatsPanel.dayLbl.setText("Day");
	    else resumestatsPanel.dayLbl.setText("Night");
	    }
	else//Français
	    {
	    resumestatsPanel.niveauLbl.setText("Niveau");
	    resumestatsPanel.forceLbl.setText("FO");
	    resumestatsPanel.vieActuelleLbl.setText("PtsVie");//for space size
	    resumestatsPanel.rapiditeLbl.setText("Rapidite");
	    resumestatsPanel.faimLbl.setText("Faim");
	    resumestatsPanel.skillNiv.setText("Niv");
	    resumestatsPanel.discretion.setText("Discretion");
	    resumestatsPanel.magie.setText("Magie");
	    resumestatsPanel.crocheter.setText("Crocheter.");
	    resumestatsPanel.pieges.setText("Pieges");
	    resumestatsPanel.baratin.setText("Baratin");
	    resumestatsPanel.paradeLbl.setText("Parade");

	    // When switching to French, only a label reading exactly "Day" becomes "Jour"; any other
	    // text becomes "Nuit".
	    if(resumestatsPanel.dayLbl.getText().compareTo("Day")==0) resumestatsPanel.dayLbl.setText("Jour");
	    else resumestatsPanel.dayLbl.setText("Nuit");
	    }
    }
	
	
	
    //POLICE
    private Font police=new Font("Dialog",Font.BOLD,12);
    private Font police2=new Font("Dialog",Font.PLAIN,10);//derniere taille avant illisivilibilte
    public Font getPolice(){return police;}
    public Font getPolice2(){return police2;}
	
    //////////////////////////////
    //Position et placement des panels en fonction de leur taille relative
    //////////////////////
    public void resizeMessagePanel(boolean grand)//alors affichage agrandi du message
	{
	//Sous menu non ouvert et jeu initialise donc non en menu perso
	if(!afficheSelectBol && !afficheLevelUpBol && !afficheCreationPersoBol && !afficheLoadBol && (leJeu.jeuInit||leJeu.jeuInit2))//PETIT :retour au place initiale si HIDE
	    {
	    // Nothing changes while a selector, level-up, creation or load menu is open, or before a
	    // game starts.
	    if(!grand && !leJeu.sonsBol)//On n'est PAS en cours de lecture sonore
		{
                // Shrinking without sound playing lifts the pause and uses the small size with the
                // sound panel shown.
                leJeu.pause=false;
		changeMessagePanelSize(true);
		//positionnement au bas du scroollbar au dernier paragraphe
		try
		    {
		    // A newline is appended and the view scrolled to the end so the newest message shows.
		    // A bad offset is ignored.
		    messagesPanel.doc.insertString(messagesPanel.doc.getLength(), "\n", messagesPanel.messagesList.getStyle("red"));
		    messagesPanel.messagesList.scrollRectToVisible(messagesPanel.messagesList.modelToView(messagesPanel.messagesList.getDocument().getLength()));
		    }
		catch (BadLocationException ble){ }
		}
	    else if(!grand)//alors au bien en sonsCours et raccourcis, il faut la sortir afin d'eviter le bug
		{
                // Shrinking while sounds play lifts the pause but keeps the taller size without
                // the sound panel.
                leJeu.pause=false;
		changeMessagePanelSize(false);
                //positionnement au bas du scroollbar au dernier paragraphe
                try
		    {
		    messagesPanel.doc.insertString(messagesPanel.doc.getLength(), "\n", messagesPanel.messagesList.getStyle("red"));
		    messagesPanel.messagesList.scrollRectToVisible(messagesPanel.messagesList.modelToView(messagesPanel.messagesList.getDocument().getLength()));
		    }
		catch (BadLocationException ble){ }
		}
	    else if(grand)//alors tres grand taille normalement sons off
		{
		// Enlarging pauses the game and spans y 195 to 660, so the bottom edge stays at 660 as in
		// both smaller sizes.
		leJeu.pause=true;
		soundpanel.setVisible(false);
		messagesPanel.setBounds(172,195,640,465);
		messagesPanel.getScroll().setBounds(0,0,640,465);
                //positionnement au bas du scroollbar au dernier paragraphe
                try
		    {
		    messagesPanel.doc.insertString(messagesPanel.doc.getLength(), "\n", messagesPanel.messagesList.getStyle("red"));
		    messagesPanel.messagesList.scrollRectToVisible(messagesPanel.messagesList.modelToView(messagesPanel.messagesList.getDocument().getLength()));
		    }
		catch (BadLocationException ble){ }
		}
	    }
	}
		
    public void resizeRaccourcisPanel(boolean grand)//alors affichage agrandi du raccourcis
	{
	// This acts only while the shortcuts are visible and no other menu is open. The small size
	// lifts the pause.
	if(prac.isVisible() && !grand && !afficheSelectBol && !afficheLevelUpBol && !afficheCreationPersoBol && !afficheLoadBol)//PETIT :retour au place initiale si HIDE

	    {
            leJeu.pause=false;
	    prac.setBounds(817,10,195,450);
	    prac.scroll.setBounds(5,5,185,410);
	    prac.okBtn.setBounds(50,420,100,20);
	    }
	    
	if(prac.isVisible() && grand && !afficheSelectBol && !afficheLevelUpBol && !afficheCreationPersoBol && !afficheLoadBol)//GRAND
	    {
		leJeu.pause=true;
	    // The large size grows leftward by 200 pixels: x 617 plus width 395 still ends at 1012,
	    // and the game stays paused.
	    prac.setBounds(617,10,395,450);
	    prac.scroll.setBounds(5,5,385,410);
	    prac.okBtn.setBounds(250,420,100,20);
	    }    
	}  	
    }
