/*
 * Models a container in the game world, either a chest or an alchemy table, holding a Vector of
 * entities along with lock, open, broken and visibility state, tile image paths and sounds. The
 * constructor records the given state and then, by model name, sets material stats and weight. It
 * can also fill the contents at random through fillChest or fillTable, which draw templates from
 * Catalog lists and build fresh item objects from them. Display getters derive the shown character
 * and tile from the open, broken and visible flags, and getPoids adds the contents' weight to the
 * container's own. The field objet is reused as scratch by the fill methods and by getPoids.
 */
package valroNo;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class Contenant extends Entite
{    
	
	/**
	 * Colour used for text-mode display; the constructor sets it to white for both known models,
	 * and cloneContenant copies it.
	 */
	private Color colAscii = new Color(0, 0, 0);
	public void setColAscii(Color asc)
	{
		colAscii = asc;
	}
	public Color getColAscii()
	{
		return(colAscii);
	}
	
	
	/**
	 * Base display character, empty unless the constructor recognises the model and sets "=".
	 */
	private String charAscii = "";
	public void setCharAscii(String asc)
	{
		charAscii = asc;
	}
	/**
	 * The overrides apply in sequence and the last match wins. An open chest shows "|", a broken
	 * one shows "*" even though breaking also opens it, and an invisible one shows "" whatever
	 * else is set.
	 */
	public String getCharAscii()
	{
		String c = charAscii;
		
		if(getOuvert())
		{
			c = "|";
		}
		
		if(getCasse())
		{
			c = "*";
		}
		
		if(!getVisible())
		{
			c = "";
		}
		
		return(c);
	}
	
	
	
	/**
	 * getTileStr returns this path whenever casse is true, ahead of the open and closed tiles.
	 */
	private String tileStrCasse = "./images/contenant/coffrecasse.gif";
	
	private String typeObjet = "Contenant"; //Par défaut..
	public void setTypeObjet(String s) {typeObjet = s;}
	public String getTypeObjet() {return(typeObjet);}
	
    /**
     * Scratch reference overwritten on each iteration of the fill loops and in getPoids, so after
     * any of those calls it simply holds the last entity visited.
     */
    private Entite objet = new Entite();
    private Entite objet2 = new Entite();  //2ème objet utilisé pour ajouter des entités dans le même vector contenu, mais dans une même méthode. Ne pas utiliser de façon globale, il n'est là que pour servir de tampon.
	private String modele = "";
	private boolean ouvert = false;
	private boolean casse = false; //Permet à un coffre de RESTER OUVERT une fois qu'il est casse ! Si false = pas casse, si true = casse (plus jamais réutilisable)
	private boolean verrouillable = false;
	private boolean unlocked = false;
	/**
	 * For a standard chest this drives niveau in the constructor; fillChest replaces it with a
	 * random value.
	 */
	private int complexiteSerrure = 0;
	private boolean visible = true;
	
	//Variables dédiées au Tileset :
	private String tileStrFerme = "";
	private String tileStrOuvert = "";
	private String tileStrCache = "";
	private String sonOuverture = "";
	private String sonFermeture = "";
	
	/**
	 * Raw Vector of Entite objects; getContenu hands out this same Vector, so callers that modify
	 * it change the container's contents directly.
	 */
	private Vector contenu = new Vector();
	private int poids = 0;
	private String nom = "";
	private int resistanceMat = 0;
	private int structureMat = 0;
	/**
	 * Countdown used by both fill loops; it holds 0 after a fill completes.
	 */
	private int nbrObjets = 0;
	private int niveau = 0;
	
	private String nomE = "";
	public void setModele(String mod) {modele = mod;}
	public void setNom(String n) {nom = n;}
	public void setNomE(String n) {nomE = n;}
	public String getNomE()
	{
		return(nomE);
	}
    
    
    
    
    /**
     * Creates a base chest with randomIn false, so no contents are generated, and then overwrites
     * the listed fields. The contents and typeObjet are not copied, so the clone starts with an
     * empty Vector and the default type label. The character is taken through getCharAscii, so
     * cloning an open chest stores "|" as the clone's base character.
     */
    public Contenant cloneContenant()
    {
    	Contenant leClone = new Contenant(world, false, true, false, 50, false, false, "coffrestandard", "Un coffre", "A chest", true, "./images/contenant/coffrestandardferme.gif", "./images/contenant/coffrestandardouvert.gif", "./sons/door_open.wav", "./sons/door_close.wav");
    	leClone.verrouillable = verrouillable;
    	leClone.modele = modele;
    	leClone.nom = nom;
    	leClone.nomE = nomE;
    	leClone.unlocked = unlocked;
    	leClone.complexiteSerrure = complexiteSerrure;
    	leClone.ouvert = ouvert;
    	leClone.casse = casse;
    	leClone.visible = visible;
    	leClone.tileStrFerme = tileStrFerme;
    	leClone.tileStrOuvert = tileStrOuvert;
    	leClone.tileStrCasse = tileStrCasse;
    	leClone.sonOuverture = sonOuverture;
    	leClone.sonFermeture = sonFermeture;
    	leClone.resistanceMat = resistanceMat;
    	leClone.structureMat = structureMat;
    	leClone.poids = poids;
    	leClone.niveau = niveau;
    	
    	leClone.setColAscii(getColAscii());
    	leClone.setCharAscii(getCharAscii());
    	
    	return(leClone);
    }
    
    
    
    /**
     * World reference stored by the constructor and reused when cloning; it is package-private.
     */
    Monde world;
    
	/**
	 * setClassId(120) tags the object for isClassId checks elsewhere. Any model other than the two
	 * handled below keeps zero stats, an empty character and a default black colour.
	 */
	public Contenant(Monde monde, boolean randomIn, boolean lockable, boolean unlockedC, int complexiteSerrureC, boolean ouv, boolean brok, String modeleC, String name, String nameE, boolean visibleC, String tileFerme, String tileOuvert, String sndOuvert, String sndFerm)
	{
		super();
		setClassId(120);
		
		world = monde;
		verrouillable = lockable;
		modele = modeleC;
		nom = name;
		nomE = nameE;
		unlocked = unlockedC;
		complexiteSerrure = complexiteSerrureC;
		ouvert = ouv;
		casse = brok;
		visible = visibleC;
		
		tileStrFerme = tileFerme;
		tileStrOuvert = tileOuvert;
		sonOuverture = sndOuvert;
		sonFermeture = sndFerm;
        
        //Coffres...
        
        
        if(modele.compareTo("alchemytable") == 0)
		{
			setCharAscii("=");
			setColAscii(Color.white);
			
			// A table is forced open and unlocked with no lock, whatever the constructor arguments
			// say.
			complexiteSerrure = 0;
			verrouillable = false;
			unlocked = true;
			ouvert = true;
			resistanceMat = 30;
			structureMat = 200;
			poids = 75;
			
			// Tables only ever receive food or drink, never weapons, traps or scrolls.
			if(randomIn) {fillTable();}
			niveau = 0;
		}
        
        
		if(modele.compareTo("coffrestandard") == 0)
		{
			setCharAscii("=");
			setColAscii(Color.white);
			
			resistanceMat = 70;
			structureMat = 75;
			poids = 10;
			
			// fillChest rerolls complexiteSerrure before niveau is derived on the next line, so a
			// randomly filled chest's level follows the random lock, not the argument.
			if(randomIn) {fillChest(monde, false, 6);}
			
			// The integer division happens before Math.round, truncating toward zero. For example,
			// a complexity of 64 gives 14/5 = 2, and 40 gives -10/5 = -2, which the clamp below
			// raises to 0.
			niveau = Math.round((complexiteSerrure - 50) / 5);
			if(niveau < 0) {niveau = 0;}
		}
	}
    
    
    /**
     * Permet de remplir un coffre avec des objets divers (Méthode d'instanciation, de construction de conteneurs)
     * @param monde Objet Monde
     * @param obligatoirementRempli Définit si le coffre que l'on va remplir est censé être forcément rempli d'objets
     * @param nbrD_Objets_Random : nombre maximum d'objets que il peut y avoir dedans (avec genreCatalogue et tous les objets possibles)
     */
    public void fillChest(Monde monde, boolean obligatoirementRempli, int nbrD_Objets_Random)
    {
		// The result ranges from 1 up to about calculDanger()*20; a danger of 3 gives 1 to 60.
		complexiteSerrure = (int) (Math.random() * monde.calculDanger() * 20) + 1;
    	
    	// The catalogs are rebuilt on every call. Items are only generated if all seven of them
    	// are non-empty.
    	ArrayList comestiblesCatalogue = Catalog.creationComestibleCatalogue();
    	ArrayList piegesCatalogue = Catalog.creationPiegesCatalogue(monde);
    	ArrayList armesCatalogue = Catalog.creationArmesCatalogue();
    	ArrayList armuresCatalogue = Catalog.creationArmuresCatalogue();
    	ArrayList outilsCatalogue = Catalog.creationOutilCatalogue();
    	ArrayList ecritMagiqueCatalogue = Catalog.creationEcritMagiqueCatalogue();
    	ArrayList sortCatalogue = Catalog.creationSortCatalogue();
		
		
    	
    	
		//Probabilité de remplissage :
		if(((int) Math.abs(Math.random() * 100) > 25) || (obligatoirementRempli == true)) //Plus ou moins 75% de chances
    	{
			
			//Vérification du chargement de tous les catalogues.
			if((sortCatalogue.size() > 0) && (ecritMagiqueCatalogue.size() > 0) && (comestiblesCatalogue.size() > 0) && (piegesCatalogue.size() > 0) && (armesCatalogue.size() > 0) && (armuresCatalogue.size() > 0) && (outilsCatalogue.size() > 0))
			{
			
				// The count ranges from 1 to nbrD_Objets_Random, so 6 gives 1 to 6, and even 0
				// still yields 1.
				nbrObjets = (int) (Math.abs(Math.random() * (double) nbrD_Objets_Random) + 1);
				
				
				
				while(nbrObjets != 0)
				{
					String tileStr = "";
         	
					// Picks one of six equally likely branches, from 1 to 6, for each item.
					int genreCatalogue = (int) (Math.abs(Math.random() * 6) + 1);
					if(genreCatalogue == 1) //Nourriture foutoir
					{
						
						// The index falls in [0, size), so any entry can be chosen.
						objet = (Entite) comestiblesCatalogue.get((int) Math.abs(Math.random() * comestiblesCatalogue.size()));
						
						// Entries tagged 81 become Nourriture. A name other than the three listed
						// below leaves tileStr empty.
						if(objet.isClassId(81))
						{
							if(objet.getNom().compareTo("champignon") == 0)
							{
								tileStr = "./images/comestible/champi" + new Integer((int) Math.abs(Math.random() * 5) + 1).toString() + ".gif";
							}
							if(objet.getNom().compareTo("ration") == 0)
							{
								tileStr = "./images/comestible/ration" + new Integer((int) Math.abs(Math.random() * 3) + 1).toString() + ".gif";
							}
							if(objet.getNom().compareTo("potiron") == 0)
							{
								tileStr = "./images/comestible/potiron.gif";
							}
							contenu.add(new Nourriture(false, objet.getModele(), objet.getNom(), objet.getNomE(), "Comestible", true, tileStr));
						}

						if(objet.isClassId(80))
						{
							// A fountain template adds nothing but still uses up one count, so a
							// chest can end up with fewer items than nbrObjets.
							if(objet.getModele().compareTo("fountain") != 0)
							{
								tileStr = "./images/comestible/potion" + new Integer((int) Math.abs(Math.random() * 17) + 1).toString() + ".gif";
								contenu.add(new Boisson(false, objet.getModele(), objet.getNom(), objet.getNomE(), "Comestible", true, tileStr));
							}
						}
					}
				
					if(genreCatalogue == 2) //Pièges foutoir
					{
						objet = (Entite) piegesCatalogue.get((int) Math.abs(Math.random() * piegesCatalogue.size()));
						
						// A trou template is skipped the same way, still consuming one count.
						if(objet.getModele().compareTo("trou") != 0) //Un trou peut difficilement se camoufler dans un coffre...
						{
							contenu.add(new Piege(monde, true, 0, 0, false, 0, false, objet.getModele(), objet.getNom(), objet.getNomE(), "Piege", true, objet.getTileStr(), objet.getSonActivation()));
						}
					}
					
					if(genreCatalogue == 3) //Armes foutoir
					{
						objet = (Entite) armesCatalogue.get((int) Math.abs(Math.random() * armesCatalogue.size()));
						
						// With a danger of 5 the bonus is 1 or 2, and with 3 it is always 1. The
						// cast truncates toward zero, so very low danger can produce negatives,
						// which the clamp turns into 0.
						int bonusM = (int) (Math.random() * (monde.calculDanger() - 3)) + 1;
						if(bonusM < 0) {bonusM = 0;}
						
						contenu.add(new Arme(false, objet.getModele(), objet.getNom(), objet.getNomE(), bonusM, "Objet", true, objet.getTileStr()));
					}
					
					if(genreCatalogue == 4) //Armures foutoir
					{
						objet = (Entite) armuresCatalogue.get((int) Math.abs(Math.random() * armuresCatalogue.size()));
						
						int bonusM = (int) (Math.random() * (monde.calculDanger() - 3)) + 1;
						if(bonusM < 0) {bonusM = 0;}
						
						contenu.add(new Armure(false, objet.getModele(), objet.getNom(), objet.getNomE(), bonusM, "Objet", true, objet.getTileStr()));
					}
					
					if(genreCatalogue == 5) //Outils foutoirs
					{
						objet = (Entite) outilsCatalogue.get((int) Math.abs(Math.random() * outilsCatalogue.size()));
						
						int bonusM = (int) (Math.random() * (monde.calculDanger() - 3)) + 1;
						if(bonusM < 0) {bonusM = 0;}
						
						Outil outil = new Outil(false, objet.getModele(), objet.getNom(), objet.getNomE(), bonusM, "Objet", true, objet.getTileStr());
							// Light-capable tools are switched off half the time; both branches
							// then add the tool.
							if(objet.getPeutEclairer())
							{
								//Enlèvement de l'allumage aléatoire :
								if((int) Math.abs(Math.random() * 2) > 0) //50% de chances que l'objet susceptible de s'allumer soit éteint au départ
								{
									outil.setAlume(false);
								}
								
								//On ajoute l'objet à contenu
								contenu.add(outil);
								
							}
							else
							{
								//On ajoute tout de même l'objet s'il ne génère pas de lumière
								contenu.add(outil);
							}
						
						
					}
					
					if(genreCatalogue == 6) //Ecrits magiques foutoirs
					{
						objet = (Entite) ecritMagiqueCatalogue.get((int) Math.abs(Math.random() * ecritMagiqueCatalogue.size()));
						// The second scratch reference pairs a random spell with the chosen scroll
						// or book and is cast to Spell for EcritMagique.
						objet2 = (Entite) sortCatalogue.get((int) Math.abs(Math.random() * sortCatalogue.size()));
						
						if(objet.getModele().compareTo("magicscroll") == 0)
						{
							// A magicscroll gets one of 2 scroll tiles; any other writing gets one
							// of 30 book tiles.
							tileStr = "./images/ecritsmagiques/scroll" + new Integer((int) Math.abs(Math.random() * 2) + 1).toString() + ".gif";
						}
						else
						{
							tileStr = "./images/ecritsmagiques/grim" + new Integer((int) Math.abs(Math.random() * 30) + 1).toString() + ".gif";
						}
						
						EcritMagique em = new EcritMagique(false, objet.getModele(), objet.getNom(), objet.getNomE(), "EcritMagique", true, tileStr, (Spell) objet2);
						contenu.add(em);
					}
					
					
	                // Counts attempts rather than items added, so the loop always ends after
	                // nbrObjets passes.
	                nbrObjets--;
				}
				
				// Integers 51 to 99 pass, giving a 49% chance of gold.
				if((int) (Math.random() * 100) > 50)
				{
					// The quantity falls between 0 and maxOr-1; a danger of 4 gives 0 to 39 gold,
					// and 0 is not added.
					int maxOr = monde.calculDanger() * 10;
					
					
					Gold gold = new Gold(false, "gold", "Or", "Gold", 0, "Objet", true, "./images/special/gold.gif");
					gold.setQuantiteOr((int)(Math.random() * maxOr));
					
					if(gold.getQuantiteOr() > 0) //On ne rajoute d'objet or dans contenu que si la quantite d'or est plus grande que 0.
					{
						contenu.add(gold);
					}
				}
				
				
				// Passes the same Vector back, so the reference is unchanged.
				setContenu(contenu);
			}
        }
    }
	
	
	/**
	 * With 49% odds and a non-empty catalog, adds 1 to 3 food or drink items using the same tile
	 * and fountain rules as fillChest.
	 */
	public void fillTable() //Ne renseigne que des objets en nourriture.
	{
		ArrayList comestiblesCatalogue = Catalog.creationComestibleCatalogue();
		
		if(((int) Math.abs(Math.random() * 100) > 50) && (comestiblesCatalogue.size() > 0))
		{
			nbrObjets = (int) (Math.abs(Math.random() * 3) + 1);
			
			while(nbrObjets != 0)
			{
				objet = (Entite) comestiblesCatalogue.get((int) Math.abs(Math.random() * comestiblesCatalogue.size()));
	        	String tileStr = "";
				
				if(objet.isClassId(81))
				{
					if(objet.getNom().compareTo("champignon") == 0)
					{
						tileStr = "./images/comestible/champi" + new Integer((int) Math.abs(Math.random() * 5) + 1).toString() + ".gif";
					}
					if(objet.getNom().compareTo("ration") == 0)
					{
						tileStr = "./images/comestible/ration" + new Integer((int) Math.abs(Math.random() * 3) + 1).toString() + ".gif";
					}
					if(objet.getNom().compareTo("potiron") == 0)
					{
						tileStr = "./images/comestible/potiron.gif";
					}
					contenu.add(new Nourriture(false, objet.getModele(), objet.getNom(), objet.getNomE(), "Comestible", true, tileStr));
				}
	  
				if(objet.isClassId(80))
				{
					if(objet.getModele().compareTo("fountain") != 0)
					{
						tileStr = "./images/comestible/potion" + new Integer((int) Math.abs(Math.random() * 17) + 1).toString() + ".gif";
						contenu.add(new Boisson(false, objet.getModele(), objet.getNom(), objet.getNomE(), "Comestible", true, tileStr));
					}
				}
				  
				nbrObjets--;
			}
			
			setContenu(contenu);
		}
	}
	
	
	
    public boolean getVerrouillable() {return(verrouillable);}
	public Vector getContenu() {return(contenu);}
	/**
	 * Replaces the reference outright; the previous Vector is not merged.
	 */
	public void setContenu(Vector content) {contenu = content;}
	public String getTileCache() {return(tileStrCache);}
	public void setTileCache(String str) {tileStrCache = str;}
	public void setTileFerme(String str) {tileStrFerme = str;}
	public void setTileOuvert(String str) {tileStrOuvert = str;}
	
    
    //Poids du contenant ajouté à celui de son contenu
    public int getPoids()
	{
		int poidsTotal = poids;
		if(!contenu.isEmpty())
		{
			for(Enumeration<Object> e = contenu.elements(); e.hasMoreElements();)
			{
				try
				{
					objet = (Entite) e.nextElement();
					poidsTotal += objet.getPoids();
				}
			
				catch(NoSuchElementException exc)
				{}
			}
		}
		
		return(poidsTotal);
	}
	
	public void setPoids(int pds) {poids = pds;}
	
	public String getNom() {return(nom);}
	public int getComplexiteSerrure() {return(complexiteSerrure);}
	public void setComplexiteSerrure(int cs) {complexiteSerrure = cs;}
	public void setUnlocked(boolean dever) {unlocked = dever;}
	public boolean getUnlocked() {return(unlocked);}
	
	public void setOuvert(boolean ouv) {ouvert = ouv;}
	public boolean getOuvert() {return(ouvert);}
	
	/**
	 * Breaking forces the container unlocked and open. Clearing the flag leaves unlocked and
	 * ouvert as they were, so a repaired chest stays open.
	 */
	public void setCasse(Monde monde, boolean broken)
	{
		casse = broken;
		
		if(casse)
		{
			unlocked = true;
			ouvert = true;
		}
	}
	public boolean getCasse() {return(casse);}
	
	public int getResistanceMat() {return(resistanceMat);}
	public void setResistanceMat(int res) {resistanceMat = res;}
	
	public int getStructureMat() {return(structureMat);}
	public void setStructureMat(int struct) {structureMat = struct;}
	
	public String getModele() {return(modele);}
	
	public boolean getVisible() {return(visible);}
	public void setVisible(boolean visibility) {visible = visibility;}
	
	/**
	 * A broken container always shows the broken tile; otherwise the tile follows ouvert.
	 */
	public String getTileStr()
	{
		if(getCasse())
		{
			return(getTileStrCasse());
		}
		else
		{
			if(ouvert) {return(tileStrOuvert);}
			else {return(tileStrFerme);}
		}
	}
	
	public void setTileStrCasse(String st) {tileStrCasse = st;}
	public String getTileStrCasse() {return(tileStrCasse);}
	
	/**
	 * The sound describes the change away from the current state, closing if open and opening if
	 * closed, which only matches when this runs before setOuvert flips the flag.
	 */
	public void bruit(Monde monde)
	{
		if(ouvert)
		{
			monde.sonDistant(this, (float)0, getCooX(), getCooY(), sonFermeture, "bruit de fermeture", "something closing");
		}
		else
		{
			monde.sonDistant(this, (float)0, getCooX(), getCooY(), sonOuverture, "bruit d'ouverture", "something opening");
		}
	}
	
	public String getTileFerme() {return(tileStrFerme);}
	public String getTileOuvert() {return(tileStrOuvert);}
	public String getSonOuverture() {return(sonOuverture);}
	public String getSonFermeture() {return(sonFermeture);}
	
	/**
	 * Set only in the constructor, and nonzero only for a standard chest; clones copy it.
	 */
	public int getNiveau()
		{
			return(niveau);
		}
}
