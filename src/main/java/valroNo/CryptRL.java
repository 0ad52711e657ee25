/*
 * Builds, saves and reloads the game's starting levels and its graveyard, and starts the window
 * and the ambient sound. main creates the game object and its window, switches to ASCII mode or
 * silence when the image or sound folder is missing, then reads the serialized strategic map.
 * recreateWorld resets the graveyard file and loads the gateway table into pmg. It then runs each
 * level generator and saves its result straight away, because every generator writes into the
 * shared grille and groundsGrid fields that sauvegardeTerrain serializes.
 * chargementPremierTerrainPERSO later unpacks the ground-level map into monde, places the player,
 * lays one tombstone per graveyard entry and starts the ambient sound once.
 */
package valroNo;

import java.awt.Color;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Vector;

/** CryptRL: the MAIN class for CryptRL */
public class CryptRL{
    /**
     * Stays null until loadStrategicalMap reads ./strategicMap/sMap.dat successfully. getStratMap
     * returns this field as it is, so callers get null when the file is absent or the read failed.
     */
    private StrategicalMap stratMap;
    
    public StrategicalMap getStratMap() {
    		return stratMap;
    	}

	boolean sonsBol=true; //boolen ambiance son 
	boolean asciiBol=false; //passer en ascii au lieu d'image
	boolean pauseEquipAffich=false; //pause pour equipements
    boolean pause=true; //mode pause attaques
    /**
     * Set to true at the end of chargementPremierTerrainPERSO. While it is false, that method
     * starts the ambient sound thread, so later loads do not start another one through that
     * method.
     */
    boolean jeuInit2=false; //le jeu commence
    boolean jeuInit=false; //true => deja lance 1x 
    
    
    /**
     * Built with a null argument during field initialisation. tailleGrille below reads its size,
     * and Java runs field initialisers in textual order, so this field must stay declared above
     * tailleGrille.
     */
    Monde monde=new Monde(null);
    StockImage stockImage=new StockImage();
    /**
     * The grid side length is read from monde once, at construction. Both arrays below are square,
     * tailleGrille by tailleGrille. The generators treat the outer 10 cells on each side as a
     * border that keeps the dark default ground.
     */
    private int tailleGrille=monde.getTG();

    /**
     * Working entity grid: each cell holds a raw ArrayList of the entities stacked on it, such as
     * walls, items and creatures. Every generator allocates a new array here, so a MapFile built
     * before a generator call still refers to the previous level's cells.
     */
    private ArrayList[][] grille=new ArrayList[tailleGrille][tailleGrille]; //TABLEAU DES QUADRILLAGES
    /**
     * One Ground per cell. Unlike grille, the generators never reallocate this array; they
     * overwrite its cells in place. It must therefore be serialized through sauvegardeTerrain
     * before the next generator runs, or the saved level would carry the next level's ground.
     */
    private Ground[][] groundsGrid=new Ground[tailleGrille][tailleGrille]; //TABLEAU DES QUADRILLAGES DU SOL
    
    /**
     * Gateway table. recreateWorld assigns it, and every generator ends by calling
     * insertLocalCoords on it, so a generator run before recreateWorld has set it would hit a null
     * reference.
     */
    MapsGates pmg;
    
    /**
     * Null until ambiance() runs. getThreadSonAmbiance returns the thread most recently started.
     */
    ThreadSonAmbiance threadSonAmbiance;
    
    /* Lancement du jeu */
    public static void main(String[] args){
		// The game object is built first because the window constructor receives it. The folder
		// checks below run after the window is already visible, so they only adjust the flags once
		// it is shown.
		CryptRL jeu=new CryptRL();
		FramePrincipale fp=new FramePrincipale(jeu); //lance la fenetre
		fp.setVisible(true);
		
        // Relative paths resolve against the process's working directory. Launching from another
        // directory makes both folders look missing, which turns on ASCII mode and switches sound
        // off.
        File fs = new File("./sons/");
        File fi = new File("./images/");
        if(!fi.exists())jeu.asciiBol=true; //si le dossier images n'existe pas
        if (!fs.exists())jeu.sonsBol=false; // si dossier sons non existant
        
        // Console banner only; it changes no game state.
        System.out.println("###############################");
        System.out.println("########### CRYPTRL ###########");
        System.out.println("## Author: Alex Martin ########");
        System.out.println("############ 2006 #############");
        System.out.println("########## JAVA 1.5 ###########");
        System.out.println("###############################");
        
        /* strategical Maps */
        jeu.loadStrategicalMap();
	}
    
    /* StrategicalMap */
    public void loadStrategicalMap() {
    	// The streams are declared outside the try block so that the finally block can close them.
    	FileInputStream in;
        ObjectInputStream flux;
        boolean fileExist=true;
        
        //test pour savoir si le fichier existe // if so load it
        File fsm = new File("./strategicMap/sMap.dat");
		// When the file is absent, nothing is read and stratMap keeps its current value, which is
		// null on a fresh object.
		if(fsm.exists()) {
			in=null;
	        flux=null;
	        try {
	        	// Reads one serialized object and casts it to StrategicalMap. A file holding
	        	// another type raises ClassCastException, which none of the catch clauses below
	        	// handle.
	        	in=new FileInputStream("./strategicMap/sMap.dat");
	        	flux=new ObjectInputStream(in);
	        	stratMap=(StrategicalMap)flux.readObject();
                System.out.println("Strategical map loaded");
	        }
	        catch(FileNotFoundException fnf) {fileExist=false; System.out.println("ERROR: Strategical map NOT loaded");}
	        catch(ClassNotFoundException f) {f.printStackTrace();}
	        catch(IOException i) {i.printStackTrace();}
	        finally {
	            // Both streams are closed here whether or not the read succeeded. An IOException
	            // thrown while closing is dropped silently.
	            try{flux.close(); in.close();}
	            catch(IOException e) {}
	        }
		}
    }
 
    /* Ambiance */
    public ThreadSonAmbiance getThreadSonAmbiance(){return threadSonAmbiance;}
    /**
     * Each call builds and starts a new sound thread and replaces the stored reference. The
     * previously started thread is not stopped here.
     */
    public void ambiance(){threadSonAmbiance = new ThreadSonAmbiance(0.0F,this);threadSonAmbiance.start();} //cree l'ambiance sonore
    
    /* acces au monde */
    public Monde getMonde() {
        // Returns the single Monde created at construction. chargementPremierTerrainPERSO fills
        // this object in place rather than replacing it, so any reference a caller already holds
        // stays current.
        return monde;
    }
    
    /********************************************* CREATION DU JEU ********************************************************/
    
    
    /* Lancement du generateur de carte */
    public void recreateWorld(){
         /* Cree nouveau cimetiere */
		 Graveyard gy=new Graveyard();
	     // Writes a freshly built Graveyard over ./graveyard/graveyard.dat, replacing whatever was
	     // stored there before. chargementPremierTerrainPERSO reads this same file to place
	     // tombstones.
	     Serialiseur.enregistreur(gy, "./graveyard/graveyard.dat");
	     
		/* Cree les passerelles */
		pmg=new MapsGates("./predefinedMaps/PMG.dat"); //chargement passerelles
        // loadPMG reads the file passed to the constructor. If that leaves no table (globalXYZ is
        // null), the removals below are skipped.
        pmg.loadPMG(); //ouvre le fichier PMG
        // Removes anything stored under the three level keys this class generates. During this run
        // the generators then insert their stair coordinates under "x0y0z-1" and "x0y0z0" again.
        if(pmg.globalXYZ!=null){ //si pmg existant
            pmg.globalXYZ.remove("x0y0z-1");
            pmg.globalXYZ.remove("x0y0z0");
            pmg.globalXYZ.remove("x0y-2z0");
        }
	     
	     /* Cree le terrain */
		 generationX0Y0Zm1();
		 // Saved immediately after its generator, because the next generator replaces grille and
		 // overwrites groundsGrid in place. Example: the coordinate "x0y0z-1" produces
		 // ./predefinedMaps/terrainx0y0z-1.sav.
		 sauvegardeTerrain("x0y0z-1","Grenier", "Attic");
			
		 generationX0Y0Z0(); //generation table des terrains
		 sauvegardeTerrain("x0y0z0","Carte Test", "Test Map"); //idem
		 
		 /* Sauves passerelles */
		 pmg.savePMG();
		 
		 //vide dossier predefinedMaps
		 Serialiseur.videur("./predefinedMaps/");
	}
    
    /* Modif array  monde */
	public void chargementPremierTerrainPERSO(String nomGen){
		 /* Decompresse le terrain de depart */
		 creationUnivers();
		 
	     // These streams are separate from the graveyard streams further down; this read closes
	     // them in its own finally block.
	     FileInputStream in2;
	     ObjectInputStream flux2;
	     
	     in2=null;
		 flux2=null;
	     // If the .sav file cannot be opened or read, the exception is printed. monde then keeps
	     // its previous grids and player position, and the method carries on with the graveyard.
	     try{
			 // Expects the file that creationUnivers has just unpacked into ./predefinedMaps/
			 // under the name terrainx0y0z0. sauvegardeTerrain writes that same name when
			 // recreateWorld saves the ground level.
			 in2=new FileInputStream("./predefinedMaps/terrainx0y0z0.sav");
			 flux2=new ObjectInputStream(in2);
			 
			 // The object must be the MapFile type that sauvegardeTerrain serializes; any other
			 // type fails the cast.
			 MapFile mpP=(MapFile)flux2.readObject();
			 
			 
		     /*****************************************************************************/
	    	 		monde.grille=mpP.grille;
	    	 		// The array references are assigned, not copied, so monde works directly on
	    	 		// the deserialized grids.
	    	 		monde.groundsGrid=mpP.groundsGrid;
	    	 		// Both the French and the English map names are copied. They must be set
	    	 		// before miseAJourMapVisiteesNoms runs below.
	    	 		monde.nomMap=mpP.mapName;
	    	 		monde.nomMapE=mpP.mapNameE;
	    	 		
	    	 		// Resets the player's level index to 0,0,0, which is the same level as the
	    	 		// "x0y0z0" file just loaded.
	    	 		monde.perso.indexTerrainX=0; //reference monde
	    	 		monde.perso.indexTerrainY=0; //pareil
	    	 		monde.perso.indexTerrainZ=0;
		    	 		
	    	 		// Starting cell (28,58). It is diagonally next to the welcome sign at (27,57)
	    	 		// and to the lit torch at (29,57), both placed by generationX0Y0Z0.
	    	 		monde.perso.setCooX(28); //original position
	    	 		monde.perso.setCooY(58);
	    	 	
	    	 		monde.miseAJourMapVisiteesNoms();
					// The player is added to its cell only after both coordinates are set, so the
					// cell list and the player's own coordinates agree. Without this line the
					// player would not be in the grid at all.
					monde.grille[monde.perso.getCooX()][monde.perso.getCooY()].add(monde.perso);
			 /*****************************************************************************/
			 
		 }catch(ClassNotFoundException f){f.printStackTrace();}catch(IOException i){i.printStackTrace();}finally{try{flux2.close();in2.close();}catch(IOException e){e.printStackTrace();}}
		 
		 
		/***************** CHARGEMENT CIMETIERE ***************/
		/* Cimetiere */
		Graveyard gy=null;
		// A second pair of streams, used only for the graveyard file.
		FileInputStream in;
	    ObjectInputStream flux;
	    
	    in=null;
	    flux=null;
	    // Records whether the graveyard file opened. The finally block closes the streams only
	    // when it did, because a missing file leaves both of them null.
	    boolean fileExist=true;
	    try{
			// This is the file that recreateWorld overwrites with a new Graveyard.
			in=new FileInputStream("./graveyard/graveyard.dat");
			flux=new ObjectInputStream(in);
			gy=(Graveyard)flux.readObject();
		
	    }catch(FileNotFoundException fnf){fileExist=false;}
		catch(ClassNotFoundException f){f.printStackTrace();}
		catch(IOException i){i.printStackTrace();}
		finally {
	            if(fileExist){
                    try{flux.close();in.close();}catch(IOException e){e.printStackTrace();}
	            }
		}
	    
	    /* Gen cryptes */
		if(!gy.crypte.isEmpty()){ //si non vide
			// Each key in crypte becomes one tombstone. The key is cast to String and shown
			// together with the value stored under it, so a non-String key throws
			// ClassCastException. Tombs are laid out in the key set's iteration order.
			Set keys=gy.crypte.keySet(); //liste cles sans doublon
			Object[] cercueils=keys.toArray(); //objets
			
			// i indexes cercueils and advances only in the inner loop, so a single counter walks
			// through the keys across all the rows.
			int i=0; //compteur liste
			// Rows y=69,71,...,83 (8 rows) and columns x=24,26,...,40 (9 columns) give 72 tomb
			// slots inside the fenced enclosure, whose fences stand at x=22 and 41 and at y=67 and
			// 85. Example with 10 keys: row 69 fills all 9 columns (i=0 to 8), then row 71 gets
			// one tomb at x=24 (i=9). i then reaches 10 and both loops stop.
			for(int yC=69;yC<=84&&i<cercueils.length;yC+=2){ //generation tombes
				for(int xC=24;xC<=40&&i<cercueils.length;i++,xC+=2){
					// Each tombstone gets a French epitaph and an English epitaph, both built from
					// the same key and value.
					Ecrit tombe=new Ecrit(false, "standardpierretombale","Une pierre tombale","A tombstone","Ecrit",true,"./images/ecrits/pierretombale.gif","Ci-gît "+(String)cercueils[i]+" "+gy.crypte.get(cercueils[i]),"R.I.P "+(String)cercueils[i]+" "+gy.crypte.get(cercueils[i]));
					// setNomCadavre also stores the key on the tombstone object itself, not only
					// in its text.
					tombe.setNomCadavre((String)cercueils[i]);
					monde.grille[xC][yC].add(tombe);
				}
			}
			
			// Warns in both languages when there are more than 64 keys. The loops above place at
			// most 72 tombs, so keys after the 72nd get no tombstone.
			if(cercueils.length>64){
				// The boolean argument separates the two language lines: true goes with the
				// English text and false with the French text.
				monde.message("THE GRAVEYARD IS FULL !! You should unearth some corpses...",true,"white");
				monde.message("LE CIMETIERE EST PLEIN !! Vous devriez déterrer quelques macabs...",false,"white");
			}
		}
		
		
		
		
		/* Lance l'ambiance si elle ne l'est pas deja*/
		if(jeuInit2==false){
			// Runs only on the first load, while jeuInit2 is still false.
			ambiance();
		}
	     
		// From here on, later calls to this method skip ambiance().
		jeuInit2=true;
	     
		// creationImagesCat runs on every call, after the grids, the player and the tombstones are
		// already in monde.
		stockImage.creationImagesCat(monde);
	}

	
	/* Creation petit univers (backup + testing) */
	public void creationUnivers(){
		//vide dossier predefinedMaps
		Serialiseur.videur("./predefinedMaps/");
		//decompresse dans predefinedMaps
		Serialiseur.unzip("./predefinedMaps/", "terrainx0y0z0");
	}


    /**
     * Packs the current grille and groundsGrid fields, plus a French and an English name, into a
     * MapFile. It serializes that to ./predefinedMaps/terrain<coord>.sav and then calls
     * Serialiseur.zip with the same base name. Example: coord "x0y0z0" gives terrainx0y0z0.sav,
     * the name chargementPremierTerrainPERSO later reads. The arrays are referenced, not copied,
     * so this must run before the next generator changes them.
     */
    public void sauvegardeTerrain(String coord, String nom, String nomE){
    	//MapFile
    	MapFile map=new MapFile();
    	
    	//Settings map
    	map.grille=grille;
    	map.groundsGrid=groundsGrid;
    	map.mapName=nom;
    	map.mapNameE=nomE;
    	
    	//sauvegarde de la mapfile
        Serialiseur.enregistreur(map, "./predefinedMaps/terrain"+coord+".sav");

		// compresse le terrain
        Serialiseur.zip("./predefinedMaps/","terrain"+coord);
    }
	
    /**
     * Builds a level on dark ground with a random grass interior. It scatters goblins, skeletons
     * and trees, then builds a walled hall with doors, a trap, a chest, a down stair, a Balrog and
     * a teleporter. It finally registers the stair cell (54,82) under the key "x0y-2z0" in pmg, so
     * pmg must already be set.
     */
    public void generationX0Ym2Z0(){	
		/* Recreation arrays */
		grille=new ArrayList[tailleGrille][tailleGrille];
		
    	// One Ground instance is shared by every cell. A change made to that object would show on
    	// every cell that still points at it.
    	Ground gro=new Ground("./imagesGUI/special/tenebres.gif",1,true); 
    	// Every cell gets an empty list first, so later code can add to any cell without a null
    	// check. This includes the 10-cell border, which keeps the dark ground.
    	for(int x=0;x<monde.getTG();x++){
    		for(int y=0;y<monde.getTG();y++){
    			grille[x][y]=new ArrayList();
    			groundsGrid[x][y]=gro;
    		}
    	}

		/* Definition standard groundsGrid groundsGrid */
		Ground gh1=new Ground("./images/surfaces/herbe.gif",1,false);
		Ground gh2=new Ground("./images/surfaces/herbesombre.gif",1,false);
		Ground gh3=new Ground("./images/surfaces/ground0.gif",1,false);
		
		/* Relief (à + espaçé) */
		int rx;
		int ry;
		for(rx=10;rx<tailleGrille-10;rx++){
			for(ry=10;ry<tailleGrille-10;ry++){
				// rndm falls in [1,101). Values below 50 (a width of 49, about 49%) give gh1,
				// values from 50 up to 75 (25%) give gh2, and the rest (about 26%) give gh3. Each
				// of the three Ground objects is shared by all the cells that draw it.
				double rndm=Math.random()*100+1;
				if(rndm<50)groundsGrid[rx][ry]=gh1; 
				else if(rndm>=50&&rndm<75)groundsGrid[rx][ry]=gh2; 
				else groundsGrid[rx][ry]=gh3;
			}
		}
		
		/* remplissage aleatoires partiels*/
		for(rx=10;rx<tailleGrille-10;rx++){
			for(ry=10;ry<tailleGrille-10;ry++){
				// The roll gives an integer from 1 to 1000, and only 1 and 2 pass: a 0.2% chance
				// per interior cell. The else-if makes a fresh roll, so a skeleton appears on
				// about 0.2% of the cells that got no goblin, and no cell gets both.
				if((int)Math.abs(Math.random()*1000)+1<=2){ //sans le 0
					// The coordinates set on each creature repeat the cell it is added to; the two
					// must stay equal.
					GoblinoidCategory gob=new GoblinoidCategory(monde,false,"gobelin","Un gobelin","A goblin",true,"Creature",true,"./images/creatures/goblinoid/orc2.gif","./images/creatures/corpse.gif","./sons/goblin.wav");
					gob.setCooX(rx);
					gob.setCooY(ry);
					Arme dague=new Arme(false,"dagger","Une dague","A dagger",0,"Objet",true,"./images/weapons/tinydagger.gif");
					Armure cuir=new Armure(false,"softleather","Armure de cuir souple classique","Soft leather armor",0,"Objet",true,"./images/armors/leatherArmor.gif");
					/* Outil test pour goblins */
                  Outil to=new Outil(false,"torche","Une torche","A torch",0,"Objet",true,"./images/outils/torche.gif");
                  // The torch is lit before it is handed to the goblin.
                  to.setAlume(true); //on allume
					
					//equipement par defaut
	              gob.getEquipementVect().add(cuir);
	              // The items go into the equipment list, and then the same dagger and armour
	              // objects are set as equipped. The torch is only carried.
	              gob.getEquipementVect().add(dague);
	              gob.getEquipementVect().add(to);
	              gob.setArmeEquipe(dague);
	              gob.setArmureEquipe(cuir);
					grille[rx][ry].add(gob); //ajout a grille
				}
				else if((int)Math.abs(Math.random()*1000)+1<=2){
					UndeadCategory skel=new UndeadCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
					skel.setCooX(rx);
					skel.setCooY(ry);
					grille[rx][ry].add(skel);
				}
				
				//arbre
				if(rx!=54&&ry!=82&&(int)Math.abs(Math.random()*100)+1>95){//entree facile
					String ti="";
					String tiC="";
					
					// The image index (int)(random*32)+6 lies between 6 and 37. For example, a
					// draw of 0.5 gives 16+6=22, so the file is "t22.gif".
					ti="t"+((int)Math.abs(((Math.random()*32)))+6)+".gif";
					tiC="tallTreeCasse.gif";
					
					grille[rx][ry].add(new Arbre(false,"mediumtree","Un arbre","A tree","Obstacle",true,"./images/vegetation/"+ti,"./images/vegetation/"+tiC));
				}
			}
		}
		
		/****************************************** BATIMENT **************************************************/
		/* Effacements objets genants (temporaires) */
		for(rx=47;rx<=60;rx++){
			for(ry=77;ry<=85;ry++){
				if(!grille[rx][ry].isEmpty()){
					for(int i=0;i<grille[rx][ry].size();i++){
						try{
							// Every cell entry is treated as an Entite; a non-Entite entry would
							// throw ClassCastException.
							Entite objetBord=(Entite)grille[rx][ry].get(i);
							if(objetBord.isObstacleId()||objetBord.isClassId(40))grille[rx][ry].remove(objetBord);
						}
						catch(NoSuchElementException exc){}
					}
				}
			}
		}
		
		//grande salle
	    new ExtendedSol(groundsGrid,47,77,12,7,"./images/surfaces/roomFloor31.gif",2,true);
        // The four walls trace the hall's outline: horizontal walls at y=77 and y=85 starting at
        // x=47, and vertical walls at x=47 and x=59 starting at y=78.
        new ExtendedWall(grille,"standardwall","Un mur","A wall",47,77,12,"h","./images/walls/w9.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",47,78,6,"v","./images/walls/w9.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",47,85,12,"h","./images/walls/w9.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",59,78,6,"v","./images/walls/w9.gif");
        
        //fourches temp pour portes superficie exterieure
        new Foreuse(grille,101,47,83,0,0); //porte fenetre gauche
        grille[47][83].add(new Gate("Une fenetre","A window",false,30,false,false,"standardwindow",true,"./images/doors/roomWindow31.gif","./images/doors/roomWindow0.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
        
        new Foreuse(grille,101,47,81,0,0);
        grille[47][81].add(new Gate("Une porte","A door",false,75,false,false,"standarddoor",true,"./images/doors/door31.gif","./images/doors/openDoor31.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
        
        // An inner wall at x=52 divides the hall; the door at (52,80) connects the two parts.
        new ExtendedWall(grille,"standardwall","Un mur","A wall",52,78,6,"v","./images/walls/w9.gif");
        
        //mini pieces
        new Foreuse(grille,101,52,80,0,0); 
        grille[52][80].add(new Gate("Une porte","A door",false,60,false,false,"standarddoor",true,"./images/doors/door31.gif","./images/doors/openDoor31.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
        /***************************** FIN GENERATION BATIMENT ****************************************************/
        
        /* Trap */
		grille[51][80].add(new Piege(monde,false,4,500,true,150,false,"explosivetrap","mine","exploding trap","Piege",false,"./images/pieges/piegeskull.gif","./sons/explosion.wav"));
      	
      	/* Coffre au tresor ! */ //coffre standard
      	Contenant coffre1=new Contenant(monde,false,true,false,50,false,false,"coffrestandard","Un coffre","A chest",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/door_open.wav","./sons/door_close.wav"); 
		// The chest is placed first and its contents are attached afterwards through setContenu.
		grille[58][80].add(coffre1);
		Vector contenuCoffre1=new Vector();

        Arme pwflail=new Arme(false,"flail","Fleau","Flail",20,"Objet",true,"./images/weapons/goldenflail.gif");
		Armure pwarmor=new Armure(false,"mail","Maille","Mail",20,"Objet",true,"./images/armors/goldenmail.gif");
		// setTrueNames gives each item a second pair of names, separate from the names passed to
		// its constructor.
		pwflail.setTrueNames("Fleau de puissance +20","The Power Flail +20");
    	pwarmor.setTrueNames("Maille de haute magie +20","The High Magic Mail +20");

  		contenuCoffre1.add(pwflail);
  		contenuCoffre1.add(pwarmor);
  		coffre1.setContenu(contenuCoffre1); //ajout contenu
       
     
      	/* Echelle temp */
      	grille[54][82].add(new Escalier(false,"standardstairDOWN","Un escalier vers le bas","down stair","Escalier",true,"./images/escaliers/escalierdown.gif"));
      	
      	/* Ecrit lettre */
      	grille[46][80].add(new Ecrit(false,"standardscroll","Une lettre","A writ","Ecrit",true,"./images/ecrits/scroll.gif","Vous entrez a vos risques et perils...","You re warned, this is a perilous place..."));
      	
      	/* Creature demon test */
      	DemonCategory bal=new DemonCategory(monde,false,"balrog","Un Balrog","A Balrog",true,"Creature",true,"./images/creatures/demon/balrog.gif","./images/creatures/corpse.gif","./sons/balrog.wav"); //boss
      	// The coordinates set on the Balrog repeat the cell it is added to further down; both must
      	// change together.
      	bal.setCooX(54);
      	bal.setCooY(79);
      	
        Arme flail=new Arme(false,"flail","Un fleau malefique","A malevolent flail",20,"Objet",true,"./images/weapons/flail.gif");
        flail.setTrueNames("Fleau malefique +20","Malevolent Flail +20");
		// In this file, the Balrog's flail is the only item marked cursed.
		flail.setCursed(true); //maudit
        bal.getEquipementVect().add(flail); //equipe
        // The same flail object is both put in the equipment list and set as the equipped weapon.
        bal.setArmeEquipe(flail); //idem
        
		grille[54][79].add(bal); //boss level
  		
  		/* Teleporteur test */
      	grille[39][82].add(new Activable(39,82,null,"+T0T+T0T+T0T31T48",true,0,false,"teleporteurFixe","Un teleporteur activable","A usable teleporter","Activable",true,"./images/activable/teleporteuractivable.gif","./images/activable/teleporteuractivable.gif","./sons/detect.wav"));

		/* Passerelles */
		pmg.insertLocalCoords("x0y-2z0", "x54y82sD"); //Descente
	}
	
	/**
	 * Builds the attic level. It uses the same reset and random ground as the other generators,
	 * then a room of indestructible walls, a filled wall block with two drilled passages, a door
	 * and a guarding mummy. It also lays out a rack of spell scrolls and spellbooks and a down
	 * stair at (33,23). That cell is registered under "x0y0z-1" and is the same cell as the up
	 * stair placed by generationX0Y0Z0.
	 */
	public void generationX0Y0Zm1(){ //grenier
		/* Cree la carte */
		grille=new ArrayList[tailleGrille][tailleGrille];
		
    	// Same reset as the other generators: every cell gets an empty list and the single shared
    	// dark Ground.
    	Ground gro=new Ground("./imagesGUI/special/tenebres.gif",1,true); 
    	for(int x=0;x<monde.getTG();x++){
    		for(int y=0;y<monde.getTG();y++){
    			grille[x][y]=new ArrayList();
    			groundsGrid[x][y]=gro;
    		}
    	}

		/* Definition standard groundsGrid groundsGrid */
		Ground gh1=new Ground("./images/surfaces/herbe.gif",1,false);
		Ground gh2=new Ground("./images/surfaces/herbesombre.gif",1,false);
		Ground gh3=new Ground("./images/surfaces/ground0.gif",1,false);
		
		/* Relief (à + espaçé) */
		int rx;
		int ry;
		for(rx=10;rx<tailleGrille-10;rx++){
			for(ry=10;ry<tailleGrille-10;ry++){
				// Same 49/25/26 percent split between the three ground types as in
				// generationX0Ym2Z0.
				double rndm=Math.random()*100+1;
				if(rndm<50)groundsGrid[rx][ry]=gh1; 
				else if(rndm>=50&&rndm<75)groundsGrid[rx][ry]=gh2; 
				else groundsGrid[rx][ry]=gh3;
			}
		}
		
		/******************************************************************************************/
		new ExtendedWall(grille,"indestructiblewall","Mur incassable","Unbreakable wall",30,20,14,"h","./images/walls/roomWall11.gif");
		new ExtendedWall(grille,"indestructiblewall","Mur incassable","Unbreakable wall",30,20,14,"v","./images/walls/roomWall11.gif");
		new ExtendedWall(grille,"indestructiblewall","Mur incassable","Unbreakable wall",45,20,14,"v","./images/walls/roomWall11.gif");
		new ExtendedWall(grille,"indestructiblewall","Mur incassable","Unbreakable wall",30,35,15,"h","./images/walls/roomWall11.gif");
		
		new ExtendedSol(groundsGrid,31,21,13,13,"./images/surfaces/roomFloor31.gif",2,true);
		new Remplisseur(grille,groundsGrid,"indestructiblewall","Mur incassable","Unbreakable wall","Wall",16,26,13,10,"./images/walls/roomWall11.gif",0,true);
		
		// Each Foreuse call here is paired with an ExtendedSol call that uses the same four
		// numbers, so the drilled cells receive room floor.
		new Foreuse(grille,101,26,32,4,0);
		new Foreuse(grille,101,21,29,4,4);
			
		new ExtendedSol(groundsGrid,26,32,4,0,"./images/surfaces/roomFloor31.gif",2,true);
		new ExtendedSol(groundsGrid,21,29,4,4,"./images/surfaces/roomFloor31.gif",2,true);
		
		/* PORTES */
      	Gate ga1=new Gate("Une porte","A door",false,50,false,false,"standarddoor",true,"./images/doors/door0.gif","./images/doors/openDoor0.gif","./images/walls/roomWall33.gif","./sons/door_open.wav","./sons/door_close.wav");
		// The door sits at (26,32), the start cell of the first drilled passage; the mummy is
		// placed two cells west of it at (24,32).
		grille[26][32].add(ga1);

		/* Echelle */
      	grille[33][23].add(new Escalier(false,"standardstairDOWN","Un escalier vers le bas","Down stair","Escalier",true,"./images/escaliers/escalierdown.gif"));
      	
      	/* Objets completement fixes */
      	//arme magique fixe
      	grille[36][22].add(new Arme(false,"dagger","Une dague magique","A magic dagger",5,"Objet",true,"./images/weapons/tinydagger.gif"));
      	
      	/* Ecrits magiques scrolls */
      	/* TP */
      	grille[36][25].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll2.gif",new Spell("customteleport","Teleportation Parametrable","Custom Teleportation","./sons/detect.wav","./imagesGUI/sorts/teleport1.gif")));
      	// Five identical custom-teleport scrolls fill x=36 from y=25 to 29, and each one holds its
      	// own Spell object.
      	grille[36][26].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll2.gif",new Spell("customteleport","Teleportation Parametrable","Custom Teleportation","./sons/detect.wav","./imagesGUI/sorts/teleport1.gif")));
      	grille[36][27].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll2.gif",new Spell("customteleport","Teleportation Parametrable","Custom Teleportation","./sons/detect.wav","./imagesGUI/sorts/teleport1.gif")));
      	grille[36][28].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll2.gif",new Spell("customteleport","Teleportation Parametrable","Custom Teleportation","./sons/detect.wav","./imagesGUI/sorts/teleport1.gif")));
      	grille[36][29].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll2.gif",new Spell("customteleport","Teleportation Parametrable","Custom Teleportation","./sons/detect.wav","./imagesGUI/sorts/teleport1.gif")));
      	
      	
      	//invisibilite
      	grille[37][25].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll2.gif",new Spell("invisibility","Invisibilite","Invisibility","./sons/magic_spell_casting.wav","./imagesGUI/sorts/1.gif"))); //scroll
      	
      	//passemuraille
      	grille[37][26].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll1.gif",new Spell("passemuraille","Passe-Muraille","Ectoplasmic Consistency","./sons/gulp.wav","./imagesGUI/sorts/4.gif"))); //scroll

      	/* Spells Grimoire */
		grille[37][27].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim17.gif",new Spell("invisibility","Invisibilite","Invisibility","./sons/magic_spell_casting.wav","./imagesGUI/sorts/1.gif")));
		// The spellbooks at x=37 repeat the spells of the scrolls at x=37, y=25 and 26, plus
		// custom teleport at y=28.
		grille[37][28].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim12.gif",new Spell("customteleport","Teleportation Parametrable","Custom Teleportation","./sons/detect.wav","./imagesGUI/sorts/teleport1.gif")));
		grille[37][29].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim15.gif",new Spell("passemuraille","Passe-Muraille","Ectoplasmic Consistency","./sons/gulp.wav","./imagesGUI/sorts/4.gif")));
		
		/* Spells divers */
		grille[40][24].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll2.gif",new Spell("nightvision","Infravision","Infravision","./sons/magic_spell_casting.wav","./imagesGUI/sorts/infravision.gif"))); //scroll
		// For each of the rows y=24, 25 and 26, x=40 holds a scroll and x=41 a spellbook of the
		// same spell.
		grille[41][24].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim15.gif",new Spell("nightvision","Infravision","Infravision","./sons/magic_spell_casting.wav","./imagesGUI/sorts/infravision.gif")));
		
		grille[40][25].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll1.gif",new Spell("rayonx","RayonX","X-Ray","./sons/magic_spell_casting.wav","./imagesGUI/sorts/rayonX.gif"))); //scroll
		grille[41][25].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim11.gif",new Spell("rayonx","RayonX","X-Ray","./sons/magic_spell_casting.wav","./imagesGUI/sorts/rayonX.gif")));
		
		grille[40][26].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll1.gif",new Spell("fly","Vol","Fly","./sons/magic_spell_casting.wav","./imagesGUI/sorts/fly.gif"))); //scroll
		grille[41][26].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim8.gif",new Spell("fly","Vol","Fly","./sons/magic_spell_casting.wav","./imagesGUI/sorts/fly.gif")));
		
		/* Creature unique final */
		UndeadCategory mum=new UndeadCategory(monde,false,"mummy","Une momie","A mummy",true,"Creature",true,"./images/creatures/undead/mummy.gif","./images/creatures/bones.gif","./sons/mummy.wav");
		// The mummy's coordinates repeat its cell, (24,32).
		mum.setCooX(24);
      	mum.setCooY(32);
		grille[24][32].add(mum);
		
		/* Passerelles */
		pmg.insertLocalCoords("x0y0z-1", "x33y23sD"); //Descente
	}
	
	/**
	 * Builds the ground-level test map. It lays out a house with lever-controlled doors, a walled
	 * block drilled into rooms and a water strip with a bridge. It adds three forest areas, a farm
	 * with a farmer and sheep, a trader guarded by two guards, and the fenced graveyard where
	 * tombstones are later laid. Chests, traps, teleporters, items and creatures are spread
	 * through these areas. It then runs nettoyageEAU on the result and registers the three stair
	 * cells under "x0y0z0".
	 */
	public void generationX0Y0Z0(){
		/* Recreation arrays */
		grille=new ArrayList[tailleGrille][tailleGrille];
		
    	Ground gro=new Ground("./imagesGUI/special/tenebres.gif",1,true); 
    	for(int x=0;x<monde.getTG();x++){
    		for(int y=0;y<monde.getTG();y++){
    			grille[x][y]=new ArrayList();
    			groundsGrid[x][y]=gro;
    		}
    	}

		/* Definition standard groundsGrid groundsGrid */
		Ground gh1=new Ground("./images/surfaces/herbe.gif",1,false);
		Ground gh2=new Ground("./images/surfaces/herbesombre.gif",1,false);
		Ground gh3=new Ground("./images/surfaces/ground0.gif",1,false);
		// All three ground types get the same ASCII colour, so that colour is identical whichever
		// of the three a cell draws.
		gh1.setColAscii(new Color(143, 188, 143));
		gh2.setColAscii(new Color(143, 188, 143));
		gh3.setColAscii(new Color(143, 188, 143));
		
		/* Relief (à + espaçé) */
		for(int rx=10;rx<tailleGrille-10;rx++){
			for(int ry=10;ry<tailleGrille-10;ry++){
				double rndm=Math.random()*100+1;
				if(rndm<50)groundsGrid[rx][ry]=gh1; 
				else if(rndm>=50&&rndm<75)groundsGrid[rx][ry]=gh2; 
				else groundsGrid[rx][ry]=gh3;
			}
		}
	
		/******************************************************************************************/     
		new ExtendedSol(groundsGrid,17,20,0,5,"./images/surfaces/floor23.gif",2,true);
		new ExtendedSol(groundsGrid,17,27,11,9,"./images/surfaces/floor23.gif",2,true); 
		
		new ExtendedSol(groundsGrid,16,16,4,2,"./images/surfaces/roomFloor12.gif",2,true);
		new ExtendedSol(groundsGrid,28,37,0,29,"./images/surfaces/f6.gif",1,false);
		
		// The field ground matches the pumpkin loop below, which covers x 32 to 40 and y 47 to 61:
		// 9 by 15, or 135 cells.
		new ExtendedSol(groundsGrid,32,47,9,15,"./images/surfaces/champA1.gif",1,false);
		for(int x=32;x<=40;x++){
			for(int y=47;y<=61;y++){
				// rndm is an integer from 1 to 100, and values of 5 or less place a pumpkin, a 5%
				// chance per cell. About 7 pumpkins are expected (135 × 0.05 = 6.75).
				int rndm=(int)(Math.random()*100+1);
				if(rndm<=5)grille[x][y].add(new Nourriture(false,"potiron","potiron","pumpkin","Comestible",true,"./images/comestible/potiron.gif"));
			}
		}
	
		new ExtendedSol(groundsGrid,17,34,8,0,"./images/surfaces/roomFloor23.gif",2,true);

      	// Remplisseur is called with null id and names and the kind "Sol", so here it lays floor
      	// instead of walls.
      	new Remplisseur(grille,groundsGrid,null,null,null,"Sol",31,22,16,16,"./images/surfaces/floor33.gif",2,true);
      	
      	// Walls of the first room: horizontal walls at y=26 and y=37, and vertical walls at x=16
      	// and x=29.
      	new ExtendedWall(grille,"standardwall","Un mur","A wall",19,26,10,"h","./images/walls/roomWall33.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",29,27,10,"v","./images/walls/roomWall33.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",16,27,10,"v","./images/walls/roomWall33.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",17,37,10,"h","./images/walls/roomWall33.gif");
        
        /* doubles murs */
        new ExtendedWall(grille,"standardwall","Un mur","A wall",21,15,4,"v","./images/walls/roomWall33.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",18,19,1,"h","./images/walls/roomWall33.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",18,20,6,"v","./images/walls/roomWall33.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",18,15,2,"h","./images/walls/roomWall33.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",16,15,0,"h","./images/walls/roomWall33.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",15,15,4,"v","./images/walls/roomWall33.gif");
        
        new ExtendedWall(grille,"standardwall","Un mur","A wall",16,19,7,"v","./images/walls/wall21.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",17,31,7,"h","./images/walls/wall21.gif");
        new ExtendedWall(grille,"standardwall","Un mur","A wall",26,31,2,"h","./images/walls/wall21.gif");
        
        // Fills a wall block starting at (30,20). The Foreuse calls below fall between x 29 and 44
        // and y 22 and 35, where they cut passages and rooms into and around this block.
        new Remplisseur(grille,groundsGrid,"standardwall","Un mur","A wall","Wall",30,20,17,19,"./images/walls/roomWall11.gif",0,true);
        
        /* mini cascade */
        new Remplisseur(grille,groundsGrid,"water","eau","water","Water",10,56,79,0,"./images/surfaces/water1.gif",0,false);
        new Remplisseur(grille,groundsGrid,"water","eau","water","Water",14,57,5,5,"./images/surfaces/water1.gif",0,false);
		
        // The three bridge pieces at x=28, y=55 to 57, cross the water strip, with images pontB3,
        // pontB2 and pontB1 from north to south.
        grille[28][55].add(new Passage(false,"pontbois","pont en bois","wood bridge","Passage",true,"./images/passage/pontB3.gif","./images/walls/rocks.gif"));
        grille[28][56].add(new Passage(false,"pontbois","pont en bois","wood bridge","Passage",true,"./images/passage/pontB2.gif","./images/walls/rocks.gif"));
        grille[28][57].add(new Passage(false,"pontbois","pont en bois","wood bridge","Passage",true,"./images/passage/pontB1.gif","./images/walls/rocks.gif"));
  
        /* Fourches temporaires */
        new Foreuse(grille,101,29,29,1,0);
        new Foreuse(grille,101,29,34,1,0);
        new Foreuse(grille,101,31,29,2,0);
        new Foreuse(grille,101,31,34,2,0);
        new Foreuse(grille,101,33,23,0,9);
        new Foreuse(grille,101,33,33,0,0);
        new Foreuse(grille,101,34,29,2,0);
        new Foreuse(grille,101,37,24,5,9);
        new Foreuse(grille,101,39,22,0,1);
        new Foreuse(grille,101,39,34,0,0);
        new Foreuse(grille,101,38,35,2,1);
        new Foreuse(grille,101,43,30,0,0);
        new Foreuse(grille,101,44,29,2,2);
        // Gives floor ground to the cells of the first two Foreuse calls, (29,29) and (29,34).
        groundsGrid[29][29]= new Ground("./images/surfaces/floor23.gif",2,true);
        groundsGrid[29][34]= new Ground("./images/surfaces/floor23.gif",2,true);
		
		/* Arbres */
      	grille[13][18].add(new Arbre(false,"mediumtree","Un Chene","An Oak","Obstacle",true,"./images/vegetation/t24.gif","./images/vegetation/tallTreeCasse.gif"));
     	grille[25][19].add(new Arbre(false,"mediumtree","Un Chene","An Oak","Obstacle",true,"./images/vegetation/t22.gif","./images/vegetation/tallTreeCasse.gif"));
     	grille[21][21].add(new Arbre(false,"mediumtree","Un Chene","An Oak","Obstacle",true,"./images/vegetation/t24.gif","./images/vegetation/tallTreeCasse.gif"));
     	grille[20][24].add(new Arbre(false,"mediumtree","Un Chene","An Oak","Obstacle",true,"./images/vegetation/t22.gif","./images/vegetation/tallTreeCasse.gif"));
      	
     	/* Forêt pleins d'arbres */		//x            y
     	for(int rx=12;rx<=24;rx++){
			for(int ry=40;ry<=87;ry++){
				if((int)Math.abs(((Math.random()*100)))+1>95){// 5%
					String ti="";
					String tiC="";
					
					ti="t"+((int)Math.abs(((Math.random()*32)))+6)+".gif";
					tiC="tallTreeCasse.gif";
					grille[rx][ry].add(new Arbre(false,"mediumtree","Un arbre","A tree","Obstacle",true,"./images/vegetation/"+ti,"./images/vegetation/"+tiC));
				}
			}
		}
     	// Second forest: x 27 to 87, y 64 to 87. The multiplier 39 widens the image range to t6 to
     	// t44.
     	for(int rx=27;rx<=87;rx++){
			for(int ry=64;ry<=87;ry++){
				if((int)Math.abs(((Math.random()*100)))+1>95){// 5%
					String ti="";
					String tiC="";
					
					ti="t"+((int)Math.abs(((Math.random()*39)))+6)+".gif";
					tiC="tallTreeCasse.gif";
					grille[rx][ry].add(new Arbre(false,"mediumtree","Un arbre","A tree","Obstacle",true,"./images/vegetation/"+ti,"./images/vegetation/"+tiC));
				}
			}
		}
     	// Third forest: x 48 to 87, y 11 to 62, with the same 5% chance and t6 to t44 images.
     	for(int rx=48;rx<=87;rx++){
			for(int ry=11;ry<=62;ry++){
				if((int)Math.abs(((Math.random()*100)))+1>95){// 5%
					String ti="";
					String tiC="";
					
					ti="t"+((int)Math.abs(((Math.random()*39)))+6)+".gif";
					tiC="tallTreeCasse.gif";
					grille[rx][ry].add(new Arbre(false,"mediumtree","Un arbre","A tree","Obstacle",true,"./images/vegetation/"+ti,"./images/vegetation/"+tiC));
				}
			}
		}
      	
      	/* Echelle (pour passerelles) */
      	
      	grille[26][41].add(new Escalier(false,"standardstairDOWN","Un escalier vers le bas","Down stair","Escalier",true,"./images/escaliers/escalierdown.gif"));
      	
      	/*******************  	 PORTES      ********************/
    	Gate ga1=new Gate("Une porte","A door",false,50,false,false,"standarddoor",true,"./images/doors/door0.gif","./images/doors/openDoor0.gif","./images/walls/roomWall33.gif","./sons/door_open.wav","./sons/door_close.wav");
		// The door at (17,26) stands in line with the room's top wall at y=26.
		grille[17][26].add(ga1);
		Gate ga1b=new Gate("Une porte","A door",false,50,false,false,"standarddoor",true,"./images/doors/door12.gif","./images/doors/openDoor12.gif","./images/walls/roomWall33.gif","./sons/door_open.wav","./sons/door_close.wav");
		grille[17][15].add(ga1b);
		Gate ga1c=new Gate("Une porte","A door",false,50,false,false,"standarddoor",true,"./images/doors/door12.gif","./images/doors/openDoor12.gif","./images/walls/roomWall33.gif","./sons/door_open.wav","./sons/door_close.wav");
		grille[17][19].add(ga1c);
		
		Gate ga1d=new Gate("Une fenetre","A window",false,20,false,false,"standardwindow",true,"./images/doors/roomWindow31.gif","./images/doors/roomWindow0.gif","./images/walls/roomWall33.gif","./sons/door_open.wav","./sons/door_close.wav");
		// The window at (20,19) is a Gate with a window image, set into the wall segment at y=19.
		grille[20][19].add(ga1d);
		
		/*******************  	STATUE    ********************/
		grille[26][41].add(new Wall(false,"statue","statue","statue","Obstacle",true,"./images/deco/s3b.gif","./images/walls/rocks.gif")); 
		// Statues and columns stand every four cells along y=41, from x=26 to x=46. Cell (26,41)
		// already holds the down stair, so its list holds both the stair and the statue.
		grille[30][41].add(new Wall(false,"statue","statue","statue","Obstacle",true,"./images/deco/s3.gif","./images/walls/rocks.gif"));
		grille[34][41].add(new Wall(false,"colonne","colonne","column","Obstacle",true,"./images/special/pillar.gif","./images/walls/rocks.gif")); 
      	grille[38][41].add(new Wall(false,"colonne","colonne","column","Obstacle",true,"./images/special/pillar.gif","./images/walls/rocks.gif")); 
      	grille[42][41].add(new Wall(false,"colonne","colonne","column","Obstacle",true,"./images/special/pillar.gif","./images/walls/rocks.gif")); 
      	grille[46][41].add(new Wall(false,"colonne","colonne","column","Obstacle",true,"./images/special/pillar.gif","./images/walls/rocks.gif")); 
     
      	//ext <=> int
      	/*******************  	 PORTE |LEVIER      ********************/
      	//exterieure  	              nom,  desc 			   lock	PVM	 trap secret keyslot
      	Gate ga0ext=new Gate("Une porte","A door",true,75,false,false,"standarddoor",false,"./images/doors/door0.gif","./images/doors/openDoor0.gif","./images/walls/wall21.gif","./sons/door_open.wav","./sons/door_close.wav");
      	// The lever added next at (26,30) receives a list holding this one gate. Every Activable's
      	// first two arguments repeat the cell it is added to.
      	grille[25][31].add(ga0ext);
      	
      	/* list conteneurs <=> levier couples portes */
      	ArrayList entitesCibleListB=new ArrayList();
      	//dessous
      	entitesCibleListB.add(ga0ext);
      	//assign
      	grille[26][30].add(new Activable(26,30,entitesCibleListB,null,true,75,false,"levierPorte","Un levier","A lever","Activable",true,"./images/activable/levierON.gif","./images/activable/levierOFF.gif","./sons/get.wav"));
      	
      	/* list conteneurs etc */
      	/*******************  	 PORTES      ********************/
      	/* Int template */
      // 	              nom  desc 		  lock	PVM	 trap secret keyslot
      	Gate ga=new Gate("Une porte","A door",true,75,false,false,"standarddoor",true,"./images/doors/door12.gif","./images/doors/openDoor12.gif","./images/walls/roomWall33.gif","./sons/door_open.wav","./sons/door_close.wav");
		// Unlocked state is set to false after construction, on top of the constructor's own
		// flags.
		grille[28][37].add(ga);
		ga.setUnlocked(false); //ferme
		
		Gate ga2=new Gate("Une porte","A door",false,75,false,false,"standarddoor",true,"./images/doors/door33.gif","./images/doors/openDoor33.gif","./images/walls/roomWall33.gif","./sons/door_open.wav","./sons/door_close.wav");
      	grille[30][29].add(ga2);
		
      	Gate ga3=new Gate("Une porte","A door",true,75,true,false,"standarddoor",true,"./images/doors/door33.gif","./images/doors/openDoor33.gif","./images/walls/roomWall33.gif","./sons/door_open.wav","./sons/door_close.wav");
		grille[30][34].add(ga3);
		
      	// The lever at (29,38) receives this list, so a single lever is tied to all three gates
      	// ga, ga2 and ga3.
      	ArrayList entitesCibleListA=new ArrayList(); //entitesCible dans int (triples portes)
		
      	//assign monde
      	entitesCibleListA.add(ga);
      	entitesCibleListA.add(ga2);
      	entitesCibleListA.add(ga3);
      	
      	//assign leviers
      	grille[29][38].add(new Activable(29,38,entitesCibleListA,null,true,75,false,"levierPorte","Un levier","A lever","Activable",true,"./images/activable/levierON.gif","./images/activable/levierOFF.gif","./sons/get.wav"));
      	
      	/* list conteneurs etc */
      	/*******************  	 PORTES      ********************/
		/* blocus */	//  nom  desc	lock	PVM	 trap secret keyslot
      	Gate ga4=new Gate("Une porte","A door",false,500,false,false,"standarddoor",false,"./images/doors/door0.gif","./images/doors/openDoor0.gif","./images/walls/roomWall11.gif","./sons/door_open.wav","./sons/door_close.wav");
      	// The four doors ga4 to ga7 sit at openings cut by the Foreuse calls at (39,23), (39,34),
      	// (36,29) and (43,30).
      	grille[39][23].add(ga4);
      	Gate ga5=new Gate("Une porte","A door",false,500,false,false,"standarddoor",false,"./images/doors/door0.gif","./images/doors/openDoor0.gif","./images/walls/roomWall11.gif","./sons/door_open.wav","./sons/door_close.wav");
      	grille[39][34].add(ga5);
      	Gate ga6=new Gate("Une porte","A door",true,500,false,false,"standarddoor",true,"./images/doors/door0.gif","./images/doors/openDoor0.gif","./images/walls/roomWall11.gif","./sons/door_open.wav","./sons/door_close.wav");
      	grille[36][29].add(ga6);
      	Gate ga7=new Gate("Une porte","A door",false,500,false,false,"standarddoor",false,"./images/doors/door0.gif","./images/doors/openDoor0.gif","./images/walls/roomWall11.gif","./sons/door_open.wav","./sons/door_close.wav");
      	grille[43][30].add(ga7);
      	
      	
      	// The lever at (40,29) receives all four doors, ga4 to ga7.
      	ArrayList entitesCibleListC=new ArrayList(); //entitesCible dans int (portes)
      	entitesCibleListC.add(ga4);
      	entitesCibleListC.add(ga5);
      	entitesCibleListC.add(ga6);
      	entitesCibleListC.add(ga7);
      	
      	//assign
      	grille[40][29].add(new Activable(40,29,entitesCibleListC,null,true,75,false,"levierPorte","Un levier","A lever","Activable",true,"./images/activable/levierON.gif","./images/activable/levierOFF.gif","./sons/get.wav"));
      	
      	/* list conteneurs etc */
      	/*******************  TPs FIXES      ********************/
      	//teleporteurs
      	grille[36][41].add(new Activable(36,41,null,"+T0T-T2T+T0T39T82",true,0,false,"teleporteurFixe","Un teleporteur activable","A usable teleporter","Activable",true,"./images/activable/teleporteuractivable.gif","./images/activable/teleporteuractivable.gif","./sons/detect.wav"));
      	grille[40][41].add(new Activable(40,41,null,"+T3T-T10T+T0T39T82",true,0,false,"teleporteurFixe","Un teleporteur activable","A usable teleporter","Activable",true,"./images/activable/teleporteuractivable.gif","./images/activable/teleporteuractivable.gif","./sons/detect.wav"));
      	grille[44][41].add(new Activable(44,41,null,"+T0T+T0T+T1T39T22",true,0,false,"teleporteurFixe","Un teleporteur activable","A usable teleporter","Activable",true,"./images/activable/teleporteuractivable.gif","./images/activable/teleporteuractivable.gif","./sons/detect.wav"));
      	
      	// Two more fixed teleporters, at (22,24) and (27,24).
      	grille[22][24].add(new Activable(22,24,null,"+T0T+T0T+T3T15T15",true,0,false,"teleporteurFixe","Un teleporteur activable","A usable teleporter","Activable",true,"./images/activable/teleporteuractivable.gif","./images/activable/teleporteuractivable.gif","./sons/detect.wav"));
      	grille[27][24].add(new Activable(27,24,null,"+T0T+T0T-T1T36T25",true,0,false,"teleporteurFixe","Un teleporteur activable","A usable teleporter","Activable",true,"./images/activable/teleporteuractivable.gif","./images/activable/teleporteuractivable.gif","./sons/detect.wav"));
      	
      	/*******************  CONTENEURS PORTABLES  **************************/
      	/* coffre classik */
      	Contenant coffre1=new Contenant(monde,false,true,false,50,false,false,"coffrestandard","Un coffre","A chest",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav");
		// The chest is placed before its contents are attached; the grid holds the same object, so
		// setContenu still applies to it.
		grille[17][35].add(coffre1);
		
		// Chest contents go into a Vector that setContenu then attaches.
		Vector contenuCoffre1=new Vector();
	    contenuCoffre1.add(new Nourriture(false,"mushroom","champignon vert","green mushroom","Comestible",true,"./images/comestible/champivert.gif"));
	    contenuCoffre1.add(new Outil(false,"pioche","Vieille pioche","An old pick",0,"Objet",true,"./images/outils/pioche.gif"));
	    contenuCoffre1.add(new Arme(false,"flail","Fleau","A flail",0,"Objet",true,"./images/weapons/flail.gif"));
	    coffre1.setContenu(contenuCoffre1); //ajout contenu
	    
    	// This chest's contents include an explosive trap as one of the stored entries, alongside
    	// a potion and a ration.
    	Contenant coffre2=new Contenant(monde,false,true,false,50,false,false,"coffrestandard","Un coffre etrange","A strange chest",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav");
		grille[17][33].add(coffre2);
		
		Vector contenuCoffre2=new Vector();
		contenuCoffre2.add(new Piege(monde,false,10,500,true,75,false,"explosivetrap","Piege explosif","Exploding trap","Piege",true,"./images/pieges/piegeskull.gif","./sons/explosion.wav"));
	    contenuCoffre2.add(new Boisson(false,"lesserhealingpotion","potion rubis","A red potion","Comestible",true,"./images/comestible/potionrouge.gif"));
	    contenuCoffre2.add(new Nourriture(false,"ration","ration","ration","Comestible",true,"./images/comestible/ration1.gif"));
	    coffre2.setContenu(contenuCoffre2); //ajout contenu
	    
	    // The alchemy table is a Contenant built with different flags. Its 13 entries are one
	    // trap, three healing potions, three poisons, two speed potions, one slow potion and three
	    // mana potions.
	    Contenant tableA=new Contenant(monde,false,false,true,0,true,false,"alchemytable","Table Alchimie","Alchemy table",true,"./images/mobiliers/tableAlchimie.gif","./images/mobiliers/tableAlchimie.gif","./sons/door_open.wav","./sons/door_close.wav");
		Vector contenuTableA=new Vector();
		contenuTableA.add(new Piege(monde,false,2,500,true,75,false,"explosivetrap","Piege explosif","Exploding trap","Piege",true,"./images/pieges/piegeskull.gif","./sons/explosion.wav"));
	    contenuTableA.add(new Boisson(false,"lesserhealingpotion","potion rubis","A red potion","Comestible",true,"./images/comestible/potionrouge.gif"));
		
	    contenuTableA.add(new Boisson(false,"mediumhealingpotion","potion rouge","A red potion","Comestible",true,"./images/comestible/potionrouge.gif"));
	    contenuTableA.add(new Boisson(false,"majorhealingpotion","potion cerise","A red potion","Comestible",true,"./images/comestible/potionrouge.gif"));
	    
	    contenuTableA.add(new Boisson(false,"lesserpoison","potion jaunatre","A yellow potion","Comestible",true,"./images/comestible/potionjaune.gif"));
	    contenuTableA.add(new Boisson(false,"mediumpoison","potion marecageuse","A yellow potion","Comestible",true,"./images/comestible/potionjaune.gif"));
	    contenuTableA.add(new Boisson(false,"majorpoison","potion jaune sale","A yellow potion","Comestible",true,"./images/comestible/potionjaune.gif"));
	    
	    contenuTableA.add(new Boisson(false,"speedpotion","potion violette petillante","A strange potion","Comestible",true,"./images/comestible/potionviolette.gif")); //x2
	    contenuTableA.add(new Boisson(false,"speedpotion","potion violette petillante","A strange potion","Comestible",true,"./images/comestible/potionviolette.gif")); //x2
	    
	    contenuTableA.add(new Boisson(false,"slowpotion","potion rose","A pink potion","Comestible",true,"./images/comestible/potionrose.gif"));
	    
	    contenuTableA.add(new Boisson(false,"lessermanapotion","potion bleue","blue potion","Comestible",true,"./images/comestible/potion5.gif"));
	    contenuTableA.add(new Boisson(false,"mediummanapotion","potion bleue","blue potion","Comestible",true,"./images/comestible/potion5.gif"));
	    contenuTableA.add(new Boisson(false,"majormanapotion","potion bleue","blue potion","Comestible",true,"./images/comestible/potion5.gif"));
	    
	    tableA.setContenu(contenuTableA);
	    // The table is added to the grid only after its contents are set.
	    grille[20][16].add(tableA);
	    
	    /*******************  CHAMPIGNONS **************************/
		grille[11][11].add(new Nourriture(false,"mushroom","champignon vert","green mushroom","Comestible",true,"./images/comestible/champivert.gif"));
		grille[20][25].add(new Nourriture(false,"mushroom","champignon vert","green mushroom","Comestible",true,"./images/comestible/champivert.gif"));
		grille[27][21].add(new Nourriture(false,"mushroom","champignon vert","green mushroom","Comestible",true,"./images/comestible/champivert.gif"));
		
      	/*******************  DIVERS      ********************/
		grille[25][50].add(new Boisson(false,"hallucinationpotion","potion","potion","Comestible",true,"./images/comestible/potion6.gif"));
	
		//reste
		Outil firstTorch=new Outil(false,"torche","Une torche","A torch",0,"Objet",true,"./images/outils/torche.gif");
		// The lit torch is placed at (29,57), next to the player's starting cell (28,58).
		firstTorch.setAlume(true); //on allume
		grille[29][57].add(firstTorch);
		
		/* Pieges */
		grille[17][34].add(new Piege(monde,false,4,900,true,75,false,"explosivetrap","Mine","Mine","Piege",false,"./images/pieges/piegeskull.gif","./sons/explosion.wav"));
		// A field of traps around x 17 to 25, y 33 to 36, next to the sign at (27,34).
		grille[18][33].add(new Piege(monde,false,0,5,true,110,false,"teleporttrap","Teleporteur","Teleporter","Piege",false,"./images/pieges/piegeteleport.gif","./sons/magic_teleport.wav"));
		grille[19][34].add(new Piege(monde,false,2,50,true,75,false,"explosivetrap","Mine","Mine","Piege",false,"./images/pieges/piegeskull.gif","./sons/explosion.wav"));
		grille[21][34].add(new Piege(monde,false,2,50,true,75,false,"explosivetrap","Mine","Mine","Piege",false,"./images/pieges/piegeskull.gif","./sons/explosion.wav"));
		grille[23][36].add(new Piege(monde,false,0,75,true,75,false,"piketrap","Piege a pieux","Impaling trap","Piege",false,"./images/pieges/piketrap.gif","./sons/hit_pierce.wav")); //trap pieux
		grille[23][34].add(new Piege(monde,false,2,20,true,75,false,"explosivetrap","Mine","Mine","Piege",false,"./images/pieges/piegeskull.gif","./sons/explosion.wav"));
		grille[25][34].add(new Piege(monde,false,6,20,true,50,false,"explosivetrap","Mine","Mine","Piege",false,"./images/pieges/piegeskull.gif","./sons/explosion.wav"));
		
		/* Pancarte */
		grille[27][34].add(new Ecrit(false,"pancarte","Un ecriteau","A sign","Ecrit",true,"./images/ecrits/pancarte1.gif","P.A.C","Demolition test area"));
		
		/* Teleporteur random */
		grille[12][12].add(new Piege(monde,false,0,300,true,200,false,"teleporttrap","Teleporteur","Teleport trap","Piege",false,"./images/pieges/piegeteleport.gif","./sons/teleport.wav")); //TP trap
		// Teleport traps at (12,12), (87,87), (12,87) and (87,12), the four corners two cells
		// inside the dark 10-cell border.
		grille[87][87].add(new Piege(monde,false,0,300,true,200,false,"teleporttrap","Teleporteur","Teleport trap","Piege",false,"./images/pieges/piegeteleport.gif","./sons/teleport.wav")); //TP trap
		grille[12][87].add(new Piege(monde,false,0,300,true,200,false,"teleporttrap","Teleporteur","Teleport trap","Piege",false,"./images/pieges/piegeteleport.gif","./sons/teleport.wav")); //TP trap
		grille[87][12].add(new Piege(monde,false,0,300,true,200,false,"teleporttrap","Teleporteur","Teleport trap","Piege",false,"./images/pieges/piegeteleport.gif","./sons/teleport.wav")); //TP trap
		
		/* Echelles (pour passerelles) */
      	grille[33][23].add(new Escalier(false,"standardstairUP","Un escalier vers le haut","Up stair","Escalier",true,"./images/escaliers/escalierup.gif"));
      	// The up stair at (33,23) shares its cell with the attic's down stair. The down stair is
      	// at (39,22), where a Foreuse opened the wall block.
      	grille[39][22].add(new Escalier(false,"standardstairDOWN","Un escalier vers le bas","Down stair","Escalier",true,"./images/escaliers/escalierdown.gif"));
		
		/*******************  OBJETS C|T      ********************/
		/* Armes */
		Arme armeMaudite=new Arme(false,"longsword","Epee longue rouillee","A longsword",0,"Objet",true,"./images/weapons/longSword.gif");
		grille[24][36].add(armeMaudite);
		
		/* Armure */
		Armure armureMaudite=new Armure(false,"softleather","Armure de cuir","Soft leather armor",0,"Objet",true,"./images/armors/leatherArmor.gif");
		grille[25][36].add(armureMaudite);
		
		/* Outils */
		Outil ot=new Outil(false,"pioche","Vieille pioche","A pick",0,"Objet",true,"./images/outils/pioche.gif");
		// Loose tools: a pick, a shovel, a candlestick, a torch and a lantern. Only the earlier
		// torch at (29,57) is lit.
		grille[20][30].add(ot);
		
		Outil ot2=new Outil(false,"pelle","Une pelle","A shovel",0,"Objet",true,"./images/outils/pelle.gif");
		grille[21][30].add(ot2);
		
		Outil ot3=new Outil(false,"chandelier","Un chandelier","Candlestick",0,"Objet",true,"./images/outils/chandelier.gif");
		grille[17][30].add(ot3);
		
		Outil ot4=new Outil(false,"torche","Une torche","A torch",0,"Objet",true,"./images/outils/torche.gif");
		grille[17][29].add(ot4);
		
		Outil ot5=new Outil(false,"lanterne","Une lanterne","A lantern",0,"Objet",true,"./images/outils/lanterne.gif");
		grille[33][27].add(ot5);
		
      	// Two picking-tool sets share cell (26,36). They differ in their fifth argument, 0 and 4,
      	// and in their image.
      	grille[26][36].add(new Outil(false,"pickingtools","Des outils de crochetage","Picking tools",0,"Objet",true,"./images/outils/pickingtools.gif"));
      	grille[26][36].add(new Outil(false,"pickingtools","Outils de crochetage de qualite","Expert Picking tools",4,"Objet",true,"./images/outils/pickingtoolsgolden.gif"));
      	
      	grille[33][26].add(new Outil(false,"oilflask","Flasque d huile","Oil flask",0,"Objet",true,"./images/outils/oilflask.gif"));
		
		/* Divers */
		grille[24][23].add(new Boisson(false,"fountain","Fontaine","Fountain","Comestible",true,"./images/comestible/fountain.gif"));
		
		/* Sort pour magicien */
		grille[22][36].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll1.gif",new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./imagesGUI/sorts/fire2.gif"))); //scroll
		// The firebolt spell is offered as a scroll at (22,36) and as a spellbook at (21,36).
		grille[21][36].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim8.gif",new Spell("firebolt","Trait de feu","Firebolt","./sons/magic_spell_casting.wav","./imagesGUI/sorts/fire2.gif")));
		
		
		/*******************  créatures      ********************/
      	/* Creature unique */
		UndeadCategory funkyskel1=new UndeadCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",false,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
      	// Each creature's coordinates repeat the cell it is added to.
      	funkyskel1.setCooX(21);
      	funkyskel1.setCooY(28);
		grille[21][28].add(funkyskel1);
		
		UndeadCategory skel=new UndeadCategory(monde,false,"lesser skeleton","Un squelette","A skeleton",false,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
      	skel.setCooX(21);
      	skel.setCooY(29);
		grille[21][29].add(skel);
		
		UndeadCategory ske=new UndeadCategory(monde,false,"lesser zombi","Un zombi","A zombi",true,"Creature",true,"./images/creatures/undead/zombie.gif","./images/creatures/corpse.gif","./sons/zombi.wav");
      	ske.setCooX(22);
      	ske.setCooY(29);
		grille[22][29].add(ske);
		
		UndeadCategory sk=new UndeadCategory(monde,false,"lesser zombi","Un zombi","A zombi",true,"Creature",true,"./images/creatures/undead/zombie.gif","./images/creatures/corpse.gif","./sons/zombi2.wav");
      	sk.setCooX(23);
      	sk.setCooY(29);
		grille[23][29].add(sk);
		
		GoblinoidCategory orc1=new GoblinoidCategory(monde,false,"lesser orc","Un petit orc","A lesser orc",true,"Creature",true,"./images/creatures/goblinoid/orc1.gif","./images/creatures/corpse.gif","./sons/monster_orcish_snarl.wav");
      	orc1.setCooX(13);
      	orc1.setCooY(20);
      	// orc1 carries picking tools in its equipment list, but no item is set as equipped.
      	orc1.getEquipementVect().add(new Outil(false,"pickingtools","Des outils de crochetage","Picking tools",0,"Objet",true,"./images/outils/pickingtools.gif"));
		grille[13][20].add(orc1);
		
		GoblinoidCategory orc2=new GoblinoidCategory(monde,false,"lesser orc","Un petit orc","A lesser orc",true,"Creature",true,"./images/creatures/goblinoid/orc1.gif","./images/creatures/corpse.gif","./sons/monster_orcish_snarl.wav");
      	orc2.setCooX(14);
      	orc2.setCooY(20);
		grille[14][20].add(orc2);

		UndeadCategory funkyskel2=new UndeadCategory(monde,true,"lesser skeleton","Un squelette","A skeleton",true,"Creature",true,"./images/creatures/undead/funkysquelette.gif","./images/creatures/bones.gif","./sons/gravel.wav");
      	funkyskel2.setCooX(19);
      	funkyskel2.setCooY(28);
		grille[19][28].add(funkyskel2);
		
		/* Wargs */
		AnimalCategory w1=new AnimalCategory(monde,false,"warg","Un warg","A warg",true,"Creature",true,"./images/creatures/animal/warg.gif","./images/creatures/corpse.gif","./sons/wolf.wav");
		// Two wargs, at (39,35) and (44,30), the last cell matching a Foreuse call at (44,29).
		w1.setCooX(39);
      	w1.setCooY(35);		//x	  y
		grille[39][35].add(w1);
		
		AnimalCategory w2=new AnimalCategory(monde,false,"warg","Un warg","A warg",true,"Creature",true,"./images/creatures/animal/warg.gif","./images/creatures/corpse.gif","./sons/wolf.wav");
		w2.setCooX(44);
      	w2.setCooY(30);
		grille[44][30].add(w2);
		
		/* Troll */
		HumanoidCategory troll=new HumanoidCategory(monde,false,"troll","Un troll","A troll",true,"Creature",true,"./images/creatures/humanoid/trollgreat.gif","./images/creatures/corpse.gif","./sons/demonlord.wav");
		// A troll placed far to the south-east at (74,81), inside the second forest area.
		troll.setCooX(74);
      	troll.setCooY(81);
		grille[74][81].add(troll);
		
		/******* ARBRE ******/
		grille[23][32].add(new Arbre(false,"mediumtree","Un arbre","A tree","Obstacle",true,"./images/vegetation/t22.gif","./images/vegetation/arbremortCasse.gif"));
		
		/* un loup */
		/*****************************/
		AnimalCategory w4=new AnimalCategory(monde,false,"wolf","Un loup","A wolf",false,"Creature",true,"./images/creatures/animal/wolf.gif","./images/creatures/corpse.gif","./sons/wolf.wav");
		// A single wolf at (55,45), in the third forest area.
		w4.setCooX(55);
      	w4.setCooY(45);
   		grille[55][45].add(w4);
		
		/******* Rocher ******/
		grille[26][50].add(new Wall(false,"boulder","Un rocher","A boulder","Obstacle",true,"./images/special/boulder.gif","./images/walls/rocks.gif"));
		// Boulders are Wall entities of the Obstacle type.
		grille[24][48].add(new Wall(false,"boulder","Un rocher","A boulder","Obstacle",true,"./images/special/boulder.gif","./images/walls/rocks.gif"));
		grille[24][44].add(new Wall(false,"boulder","Un rocher","A boulder","Obstacle",true,"./images/special/boulder.gif","./images/walls/rocks.gif"));
		
		/******* Panneau ******/
		Ecrit panneau=new Ecrit(false,"pancarte","Un ecriteau","A sign","Ecrit",true,"./images/ecrits/grossepancarte.gif","Bienvenue dans CryptRL\nPrenez connaissance des raccourcis (shift ?)\nAu nord: une demeure abandonnee\nAu sud: le cimetière","Welcome to CryptRL\nPlease read the shortcuts (shift ?)\nNorth: a house\nSouth: the graveyard");
		// Bilingual welcome sign. Its texts contain newline characters and are placed at (27,57),
		// next to the start cell.
		grille[27][57].add(panneau);
		
		/******* GENERATION FERME ******/
		new Foreuse(grille,100,64,37,13,13);
		// Farm fences: the top runs along y=37 from x=66, and the sides stand at x=65 and x=74.
		// The bottom along y=45 is split into runs from x=66 and x=71, leaving x=70 free for the
		// gate.
		new ExtendedWall(grille,"fence","Une barrière","A fence",66,37,7,"h","./images/walls/fence/fence1.gif");
        new ExtendedWall(grille,"fence","Une barrière","A fence",66,45,3,"h","./images/walls/fence/fence1.gif");
        new ExtendedWall(grille,"fence","Une barrière","A fence",71,45,2,"h","./images/walls/fence/fence1.gif");
        new ExtendedWall(grille,"fence","Une barrière","A fence",65,38,6,"v","./images/walls/fence/fence6.gif");
        new ExtendedWall(grille,"fence","Une barrière","A fence",74,38,6,"v","./images/walls/fence/fence6.gif");
         	
        /* assoc tetes poteaux */
        grille[65][37].add(new Wall(false,"fence","Une barrière","A fence","Obstacle",true,"./images/walls/fence/fence2.gif","./images/walls/rocks.gif"));
        grille[74][37].add(new Wall(false,"fence","Une barrière","A fence","Obstacle",true,"./images/walls/fence/fence3.gif","./images/walls/rocks.gif"));
        
        grille[74][45].add(new Wall(false,"fence","Une barrière","A fence","Obstacle",true,"./images/walls/fence/fence8.gif","./images/walls/rocks.gif"));
        grille[65][45].add(new Wall(false,"fence","Une barrière","A fence","Obstacle",true,"./images/walls/fence/fence7.gif","./images/walls/rocks.gif"));
    
        /* portail */
        grille[70][45].add(new Gate("Un portail","A gate",true,30,false,false,"grille",true,"./images/doors/portailferme2.gif","./images/doors/portailouvert2.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
        
        /* fermier */
    	Human_Category fermier=new Human_Category(monde,false,"fermier","Un fermier","A farmer",false,"Creature",true,"./images/creatures/humans/farmer.gif","./images/creatures/corpse.gif","./sons/deathscream.wav");
    	// The farmer's coordinates repeat its cell, (67,38).
    	fermier.setCooX(67);
    	fermier.setCooY(38);
    	grille[67][38].add(fermier);
    	
    	/* Protege moutons */
    	for(int x=67;x<=68;x++){
    		for(int y=39;y<=40;y++){
    			AnimalCategory mouton=new AnimalCategory(monde,false,"sheep","Un mouton","A sheep",false,"Creature",true,"./images/creatures/animal/sheep.gif","./images/creatures/corpse.gif","./sons/sheep.wav");
    			mouton.setCooX(x);
		    	mouton.setCooY(y);
    			grille[x][y].add(mouton);
    			
    			fermier.getPossessionsAR().add(mouton);
    			fermier.getEntitesAGarderAR().add(mouton);
    		}
    	}
    	
    	
    	// Two guards side by side at (36,44) and (37,44), next to the trader at (37,45).
    	Human_Category garde=new Human_Category(monde,false,"garde","Un garde","A guard",false,"Creature",true,"./images/creatures/humans/humanGuard.gif","./images/creatures/corpse.gif","./sons/deathscream.wav");
    	garde.setCooX(36);
    	garde.setCooY(44);
    	grille[36][44].add(garde);
    	
    	Human_Category garde2=new Human_Category(monde,false,"garde","Un garde","A guard",false,"Creature",true,"./images/creatures/humans/humanGuard.gif","./images/creatures/corpse.gif","./sons/deathscream.wav");
    	garde2.setCooX(37);
    	garde2.setCooY(44);
    	grille[37][44].add(garde2);
    	
    	/* marchand */
    	Human_Category marchand=new Human_Category(monde,false,"marchand","Un marchand","A trader",false,"Creature",true,"./images/creatures/humans/trader.gif","./images/creatures/corpse.gif","./sons/deathscream.wav");
    	// The trader's coordinates repeat its cell, (37,45).
    	marchand.setCooX(37);
    	marchand.setCooY(45);
    	grille[37][45].add(marchand);
    	
    	/* coffres marchand */
    	Contenant coffre5=new Contenant(monde,false,true,true,50,false,false,"coffrestandard","Le coffre #1 du marchand","The trader's chest #1",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav"); 
    	// The gold goes into the list returned by getContenu(), instead of a new Vector passed to
    	// setContenu.
    	Gold gold2=new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif"); //or
   		gold2.setQuantiteOr(100); //idem
   		coffre5.getContenu().add(gold2); //add contenu
    	grille[37][42].add(coffre5);
    	
    	Contenant coffre6=new Contenant(monde,false,true,true,50,false,false,"coffrestandard","Le coffre #2 du marchand","The trader's chest #2",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav"); 
    	Gold gold3=new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif"); //or
   		gold3.setQuantiteOr(200); //idem
   		coffre6.getContenu().add(gold3); //add contenu
    	grille[35][42].add(coffre6);
    	
    	// The farmer's lantern is lit and counted among the farmer's possessions, but it lies at
    	// (33,46) near the trader, not inside the farm.
    	Outil lanterneFermier=new Outil(false,"lanterne","Une lanterne","A lantern",0,"Objet",true,"./images/outils/lanterne.gif");
		lanterneFermier.setAlume(true); //on allume
		fermier.getPossessionsAR().add(lanterneFermier);
		grille[33][46].add(lanterneFermier);
    	
    	// Both guards get the same guard list: both chests and the trader.
    	garde.getEntitesAGarderAR().add(coffre6);
    	garde2.getEntitesAGarderAR().add(coffre6);
    	
    	garde.getEntitesAGarderAR().add(coffre5);
    	garde2.getEntitesAGarderAR().add(coffre5);
    	
    	garde.getEntitesAGarderAR().add(marchand);
    	garde2.getEntitesAGarderAR().add(marchand);
    	
    	// The friendship is recorded both ways: the trader lists the farmer here, and the farmer
    	// lists the trader below.
    	marchand.getAmisAR().add(fermier); //ami du fermier
    	marchand.getEntitesAGarderAR().add(coffre5); //protege coffre 1
    	marchand.getPossessionsAR().add(coffre5);
    	marchand.getEntitesAGarderAR().add(coffre6); //et 2
    	marchand.getPossessionsAR().add(coffre6);
    	
    	// The trader owns both chests and both gold piles.
    	marchand.getPossessionsAR().add(gold2);
    	marchand.getPossessionsAR().add(gold3);
    	
    	fermier.getAmisAR().add(marchand);
    	
    	/******* TEST RANDOM PRATIQUE (IDEM DONJON) ******/
		/* Piranhas */
		grille[15][56].add(new AnimalCategory(monde,false,"piranha","Un piranha","A piranha",true,"Creature",true,"./images/creatures/animal/piranha.gif","./images/creatures/corpse.gif","./sons/nage.wav"));
		grille[16][56].add(new AnimalCategory(monde,false,"piranha","Un piranha","A piranha",true,"Creature",true,"./images/creatures/animal/piranha.gif","./images/creatures/corpse.gif","./sons/nage.wav"));
		grille[17][56].add(new AnimalCategory(monde,false,"piranha","Un piranha","A piranha",true,"Creature",true,"./images/creatures/animal/piranha.gif","./images/creatures/corpse.gif","./sons/nage.wav"));
		
		/* lots of random pratical stuffs for test and debugging  */
		/* Sorts pratikes */
		grille[25][53].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim15.gif",new Spell("summonpet","Invocation d'animal","Summon Pet","./sons/magic_spell_casting.wav","./imagesGUI/sorts/summonPet.gif"))); 
		grille[25][52].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim11.gif",new Spell("lifedetection","Detection de vie","Life Detection","./sons/magic_spell_casting.wav","./imagesGUI/sorts/detectlife.gif")));
		grille[25][51].add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim8.gif",new Spell("fly","Vol","Fly","./sons/magic_spell_casting.wav","./imagesGUI/sorts/fly.gif")));
		grille[25][51].add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll1.gif",new Spell("fly","Vol","Fly","./sons/magic_spell_casting.wav","./imagesGUI/sorts/fly.gif")));
		
		/* Coffre random a tout faire */
		Contenant coffre3=new Contenant(monde,true,true,true,50,false,false,"coffrestandard","Un coffre aléatoire de test","A random test chest",true,"./images/contenant/coffrestandardferme.gif","./images/contenant/coffrestandardouvert.gif","./sons/oldedoor_open.wav","./sons/oldedoor_close.wav"); 
		// The chest's cell also receives a boulder next, so both are in that cell's list.
		grille[16][58].add(coffre3);
		
		/* Rocher protege coffre */
		grille[16][58].add(new Wall(false,"boulder","Un rocher","A boulder","Obstacle",true,"./images/special/boulder.gif","./images/walls/rocks.gif"));
		
		
		/******* GENERATION CIMETIERE (enclos) ******/
		new Foreuse(grille,100,20,67,23,19);
		// Graveyard fences: horizontal runs at y=67 and y=85 starting at x=23, and vertical runs
		// at x=22 and x=41 starting at y=68. The tombstones laid by chargementPremierTerrainPERSO,
		// at x 24 to 40 and y 69 to 83, fall inside.
		new ExtendedWall(grille,"fence","Une barrière","A fence",23,67,17,"h","./images/walls/fence/fence1.gif");
        new ExtendedWall(grille,"fence","Une barrière","A fence",23,85,17,"h","./images/walls/fence/fence1.gif");
        new ExtendedWall(grille,"fence","Une barrière","A fence",22,68,16,"v","./images/walls/fence/fence6.gif");
        new ExtendedWall(grille,"fence","Une barrière","A fence",41,68,16,"v","./images/walls/fence/fence6.gif");
         	
        /* assoc tetes poteaux */
        grille[22][67].add(new Wall(false,"fence","Une barrière","A fence","Obstacle",true,"./images/walls/fence/fence2.gif","./images/walls/rocks.gif"));
        grille[41][67].add(new Wall(false,"fence","Une barrière","A fence","Obstacle",true,"./images/walls/fence/fence3.gif","./images/walls/rocks.gif"));
        
        grille[41][85].add(new Wall(false,"fence","Une barrière","A fence","Obstacle",true,"./images/walls/fence/fence8.gif","./images/walls/rocks.gif"));
        grille[22][85].add(new Wall(false,"fence","Une barrière","A fence","Obstacle",true,"./images/walls/fence/fence7.gif","./images/walls/rocks.gif"));
    
        /* portail */
        new Foreuse(grille,101,28,67,0,0);
        // The gate goes on the cell (28,67) that the Foreuse call just before it opened in the top
        // fence.
        Gate g3r=new Gate("Un portail","A gate",true,30,false,false,"grille",true,"./images/doors/portailferme2.gif","./images/doors/portailouvert2.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav");
        grille[28][67].add(g3r);
        
        /* pelles */
        grille[27][68].add(new Outil(false,"pelle","Une pelle","A shovel",0,"Objet",true,"./images/outils/pelle.gif"));
        grille[27][68].add(new Outil(false,"pelle","Une pelle","A shovel",0,"Objet",true,"./images/outils/pelle.gif"));
        grille[27][68].add(new Outil(false,"pelle","Une pelle","A shovel",0,"Objet",true,"./images/outils/pelle.gif"));
        
        /* nettoyage eau */
    	nettoyageEAU(grille,100);
		
    	/* Passerelles */
		pmg.insertLocalCoords("x0y0z0", "x26y41sD"); //Descente
		// Each local string repeats the cell of a stair placed above: x33y23 for the up stair, and
		// x39y22 and x26y41 for the down stairs. The trailing U or D matches the stair's
		// direction, so moving a stair means changing its string as well.
		pmg.insertLocalCoords("x0y0z0", "x33y23sU"); //Monter vers grenier
		pmg.insertLocalCoords("x0y0z0", "x39y22sD"); //Descente
	}
	 
	/* NETTOYAGE DE LA CARTE: retire de l'eau ce qui ne doit pas s'y trouver */
	public void nettoyageEAU(ArrayList[][] grille,int tailleGrille){
		// Works in two passes. The first records a Point for each cell in the scanned range that
		// holds a class-110 entity; a cell holding two such entities is recorded twice. The
		// parameters grille and tailleGrille shadow the fields. generationX0Y0Z0 passes 100, so x
		// and y run from 10 to 89.
		ArrayList coord_RIVIERES_NET=new ArrayList(); //coordonnees des cases d'eau
		
		//cherche les cases d'eau et les met dans la liste
		for(int x=10;x<tailleGrille-10;x++){ 
			// This first pass only reads the cells; nothing is removed until every point has been
			// collected.
			for(int y=10;y<tailleGrille-10;y++){ 
				if(!grille[x][y].isEmpty()){ 
					for(int i=0;i<grille[x][y].size();i++){ 
						try{
							Entite riv=(Entite)grille[x][y].get(i);
							if(riv.isClassId(110)){ //riv
								coord_RIVIERES_NET.add(new Point(x,y)); //ajout coord
							}
						}
						catch(NoSuchElementException exc){}
					}
				}
			}
		}
		
		//balaie les cases d'eau et les nettoie
		for(int k=0;k<coord_RIVIERES_NET.size();k++){
			// Second pass: revisits each recorded cell and removes the entities that must not
			// stand in water.
			Point ptNet=(Point)coord_RIVIERES_NET.get(k);
			// Point stores int coordinates, but getX and getY return double, so the values are
			// cast back to int.
			int xPt=(int)ptNet.getX();
			int yPt=(int)ptNet.getY();
			
			if(!grille[xPt][yPt].isEmpty()){ 
				for(int i=0;i<grille[xPt][yPt].size();i++){ 
					try{
						Entite net=(Entite)grille[xPt][yPt].get(i);
						// Removes obstacles, class-100 entities, creatures whose getAquatique is
						// false, and class-120 entities whose getVerrouillable is false.
						// Everything else stays, including aquatic creatures. Example: a tree on a
						// water cell is removed when isObstacleId reports true.
						if(net.isObstacleId()||net.isClassId(100)||(net.isCreatureId()&&!net.getAquatique())||(net.isClassId(120)&&!net.getVerrouillable()))grille[xPt][yPt].remove(net);
					}
					catch(NoSuchElementException exc){}
				}
			}
		}
	}
}
