/*
 * Holds all the state of a game entity in one serializable class as plain fields with getters and
 * setters, and uses a single numeric class id to place the entity in a family by range test and to
 * pick a clone hook. Stat getters add each base value to its modifiers and raise the sum to at
 * least 1, while the getReal… getters return the bare base values. The equipped weapon and armour
 * are Entite references, and the …Arme and …Armure helpers read and write through them after a
 * null check. clonage tests the id against each kind and category constant and calls the matching
 * hook. Many methods here are empty hooks or return fixed defaults, and a subtype can override
 * them.
 */
package valroNo;

import java.awt.Color;
import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

//-------------------------------------------------------------------------
//ENTITE
class Entite implements Serializable
	{
	/**
	 * Creates an entity with every field at its declared default. The class id starts at 0, which
	 * falls in none of the ranges tested by isObjetId, isComestibleId, isObstacleId or
	 * isCreatureId, so a fresh entity belongs to no family until setClassId is called.
	 */
	public Entite()
		{
		}
		
	private boolean petiteTaille = false;
    public void setPetiteTaille (boolean petitetaille)
    	{
    	petiteTaille = petitetaille ;
    	}
    public boolean getPetiteTaille ()
    	{
    	return petiteTaille ;
    	}
    	
    /**
     * Defaults to the empty string rather than null, so it can be concatenated or compared before
     * any name has been set.
     */
    private String nomCadavre = "" ;
    public void setNomCadavre (String value)
    	{
    	nomCadavre = value ;
    	}
    public String getNomCadavre ()
    	{
    	return nomCadavre ;
    	}        

	/**
	 * Does nothing on this class and ignores the target point; a subtype can override it.
	 */
	public void calculOrientation (Point cible)
		{}

	/**
	 * Reads through the equipped weapon. With no weapon equipped the result is 0 and nothing is
	 * dereferenced. The armour and structure getters below use the same null check and the same 0
	 * default.
	 */
	public int getResistanceArme ()
		{
		int rep = 0 ;
		if (getArmeEquipe() != null)
			{
			rep = arme.getResistanceMat() ;
			}
		return rep ;
		}

	public int getResistanceArmure ()
		{
		int rep = 0 ;
		if (getArmureEquipe() != null)
			{
			rep = armure.getResistanceMat() ;
			}
		return rep ;
		}

	public int getStructureArme ()
		{
		int rep = 0 ;
		if (getArmeEquipe() != null)
			{
			rep = arme.getStructureMat() ;
			}
		return rep ;
		}

	public int getStructureArmure ()
		{
		int rep = 0 ;
		if (getArmureEquipe() != null)
			{
			rep = armure.getStructureMat() ;
			}
		return rep ;
		}
	
	/**
	 * Writes into the equipped weapon object itself, not into this entity, so the new value stays
	 * on that weapon object. With nothing equipped the call is silently dropped, as in the three
	 * sibling setters below.
	 */
	public void setResistanceArme (int value)
		{
		if (getArmeEquipe() != null)
			{
			arme.setResistanceMat(value) ;
			}
		}

	public void setResistanceArmure (int value)
		{
		if (getArmureEquipe() != null)
			{
			armure.setResistanceMat(value) ;
			}
		}

	public void setStructureArme (int value)
		{
		if (getArmeEquipe() != null)
			{
			arme.setStructureMat(value) ;
			}
		}

	public void setStructureArmure (int value)
		{
		if (getArmureEquipe() != null)
			{
			armure.setStructureMat(value) ;
			}
		}
					
	/**
	 * Starts at -100 rather than 0. The setter stores any int without a range check.
	 */
	private int volumeBruitFait = -100 ;
	public int getVolumeBruitFait ()
		{
		return volumeBruitFait ;
		}
	public void  setVolumeBruitFait (int value)
		{
		volumeBruitFait = value ;
		}
	
	/**
	 * Starts at 8. The setter accepts any int without checking it.
	 */
	private int orientation = 8 ;
	public int getOrientation ()
		{
		return orientation ;
		}
	public void  setOrientation (int value)
		{
		orientation = value ;
		}
	
	private int faim = 0 ;
	public int getFaim ()
		{
		return faim ;
		}
	public void  setFaim (int nut)
		{
		faim = nut ;
		}

	/**
	 * Starts at (0,0). The setter stores the given Point reference without copying it, so later
	 * changes the caller makes to that Point are also seen here.
	 */
	private Point entiteEntenduPOINT = new Point (0,0) ;
	public Point getEntiteEntenduPOINT ()
		{
		return entiteEntenduPOINT ;
		}
	public void  setEntiteEntenduPOINT (Point point)
		{
		entiteEntenduPOINT = point ;
		}

	/**
	 * Raw ArrayList. The getter hands back the live list, so adding to it changes this entity, and
	 * the setter replaces the reference outright. The other list fields in this class work the
	 * same way.
	 */
	private ArrayList entitesAGarderAR = new ArrayList () ;
	public ArrayList getEntitesAGarderAR ()
		{
		return entitesAGarderAR ;
		}
	public void  setEntitesAGarderAR (ArrayList entites)
		{
		entitesAGarderAR = entites ;
		}

	private ArrayList amisAR = new ArrayList () ;
	public ArrayList getAmisAR ()
		{
		return amisAR ;
		}
	public void  setAmisAR (ArrayList amis)
		{
		amisAR = amis ;
		}
		
	/**
	 * Stored separately from the distances list below. This class does not keep the two lists the
	 * same length or in the same order, so code that fills one must fill the other itself.
	 */
	private ArrayList objetsVusParCreature = new ArrayList () ;
	public ArrayList getObjetsVusParCreature ()
		{
		return objetsVusParCreature ;
		}
	public void  setObjetsVusParCreature (ArrayList objets)
		{
		objetsVusParCreature = objets ;
		}
		
	private ArrayList objetsVusParCreature_Distances = new ArrayList () ;
	public ArrayList getObjetsVusParCreature_Distances ()
		{
		return objetsVusParCreature_Distances ;
		}
	public void  setObjetsVusParCreature_Distances (ArrayList distances)
		{
		objetsVusParCreature_Distances = distances ;
		}
				
	private boolean exclamationBruit = false ;
	public boolean  getExclamationBruit ()
		{
		return exclamationBruit ;
		}
	public void setExclamationBruit (boolean value)
		{
		exclamationBruit= value ;
		}
	
		
	private ArrayList possessionsAR = new ArrayList () ;
	public ArrayList  getPossessionsAR ()
		{
		return possessionsAR ;
		}
	public void setPossessionsAR (ArrayList possessions)
		{
		possessionsAR= possessions ;
		}

	/**
	 * Three independent flags with defaults false, true and false. No setter makes them mutually
	 * exclusive, so any combination, including all three true or all false, can be set.
	 */
	private boolean aquatique = false ;
	public boolean  getAquatique ()
		{
		return aquatique ;
		}

	public void setAquatique (boolean value)
		{
		aquatique = value ;
		}
		
	private boolean terrien = true ;
	public boolean  getTerrien ()
		{
		return terrien ;
		}
	
	public void setTerrien (boolean value)
		{
		terrien = value ;
		}
	
	private boolean volant = false ;
	public boolean  getVolant ()
		{
		return volant ;
		}
	
	public void setVolant (boolean value)
		{
		volant = value ;
		}
		
	private boolean estDansEau = false ;
	public boolean  getEstDansEau ()
		{
		return estDansEau ;
		}
	
	public void setEstDansEau (boolean value)
		{
		estDansEau = value ;
		}
		
	private boolean nagePeniblement = false ;
	public boolean  getNagePeniblement ()
		{
		return nagePeniblement  ;
		}
	
	public void setNagePeniblement (boolean value)
		{
		nagePeniblement  = value ;
		}
		
	/**
	 * This single number drives both the family tests below and the choice of clone hook in
	 * clonage. Ids 70–79 pass isObjetId, 80–89 pass isComestibleId, 100–109 pass isObstacleId, and
	 * 151 or more pass isCreatureId. Other values, such as 0, 20 or 120, pass none of them.
	 */
	private int classId = 0 ;
	public int getClassId ()
		{
		return classId ;
		}
	public void  setClassId (int value)
		{
		classId = value ;
		}

	/**
	 * Tests for exact equality. clonage relies on it, so each of its branches fires only for an
	 * exact id and never for a range.
	 */
	public boolean isClassId (int id)
		{
		boolean rep = false ;
		if (getClassId() == id)
			{
			rep = true ;
			}
		return rep ;
		}

	/**
	 * Inclusive range 70–79. Among the constants below, ARME_ID 70, ARMURE_ID 71, OUTIL_ID 72 and
	 * GOLD_ID 73 fall inside it.
	 */
	public boolean isObjetId ()
		{
		boolean rep = false ;
		if (getClassId() >= 70 && getClassId() <= 79)
			{
			rep = true ;
			}
		return rep ;
		}
		
	/**
	 * Inclusive range 80–89, which covers BOISSON_ID 80 and NOURRITURE_ID 81.
	 */
	public boolean isComestibleId ()
		{
		boolean rep = false ;
		if (getClassId() >= 80 && getClassId() <= 89)
			{
			rep = true ;
			}
		return rep ;
		}

	/**
	 * Inclusive range 100–109. ARBRE_ID 100 and WALL_ID 101 pass, while WATER_ID 110 does not.
	 */
	public boolean isObstacleId ()
		{
		boolean rep = false ;
		if (getClassId() >= 100 && getClassId() <= 109)
			{
			rep = true ;
			}
		return rep ;
		}

	/**
	 * Open-ended: any id of 151 or more counts. Every category constant from 151 to 164 passes,
	 * and so would a larger id that no constant names.
	 */
	public boolean isCreatureId ()
		{
		boolean rep = false ;
		if (getClassId() >= 151)
			{
			rep = true ;
			}
		return rep ;
		}

	private ArrayList listIdCreature = new ArrayList () ;
	/**
	 * Builds a new list of the ids 151 through 164 on each call, one per category constant, so a
	 * caller can modify the result without affecting later calls. It neither reads nor fills the
	 * field of the same name above.
	 */
	public ArrayList  getListIdCreature ()
		{
		ArrayList arc= new ArrayList () ;
		arc.add (Integer.valueOf(151)) ;
		arc.add (Integer.valueOf(152)) ;
		arc.add (Integer.valueOf(153)) ;
		arc.add (Integer.valueOf(154)) ;
		arc.add (Integer.valueOf(155)) ;
		arc.add (Integer.valueOf(156)) ;
		arc.add (Integer.valueOf(157)) ;
		arc.add (Integer.valueOf(158)) ;
		arc.add (Integer.valueOf(159)) ;
		arc.add (Integer.valueOf(160)) ;
		arc.add (Integer.valueOf(161)) ;
		arc.add (Integer.valueOf(162)) ;
		arc.add (Integer.valueOf(163)) ;
		arc.add (Integer.valueOf(164)) ;
		return arc ;
		}

	private ArrayList listIdObjet = new ArrayList () ;
	/**
	 * Returns a new list of 70, 71 and 72 on each call. That is narrower than the 70–79 range
	 * tested by isObjetId: GOLD_ID 73 is inside the range but not in this list.
	 */
	public ArrayList  getListIdObjet ()
		{
		ArrayList arc= new ArrayList () ;
		arc.add (Integer.valueOf (70)) ;
		arc.add (Integer.valueOf (71)) ;
		arc.add (Integer.valueOf (72)) ;
		return arc ;
		}
	
	private ArrayList listIdComestible = new ArrayList () ;
	/**
	 * Returns a new list of 80 and 81, which match BOISSON_ID and NOURRITURE_ID. The obstacle list
	 * below works the same way and returns 100 and 101, which match ARBRE_ID and WALL_ID.
	 */
	public ArrayList  getListIdComestible ()
		{
		ArrayList arc= new ArrayList () ;
		arc.add (Integer.valueOf (80)) ;
		arc.add (Integer.valueOf (81)) ;
		return arc ;
		}

	private ArrayList listIdObstacle = new ArrayList () ;
	public ArrayList  getListIdObstacle ()
		{
		ArrayList arc= new ArrayList () ;
		arc.add (Integer.valueOf (100)) ;
		arc.add (Integer.valueOf (101)) ;
		return arc ;
		}

	//*************************************************************************************
	final public static int ACTIVABLE_ID = 20 ;
	/**
	 * Together with ACTIVABLE_ID just above, these twenty kind ids are each matched exactly by a
	 * branch of clonage. Some, such as ESCALIER_ID 30 or CONTENANT_ID 120, fall in none of the
	 * family ranges, so isSuperClasseId returns false for them whatever t is.
	 */
	final public static int VRAIVIDE_ID = 11 ;
	final public static int SURFACEPLUS_ID = 12 ;
	final public static int ECRIT_ID = 40 ;
	final public static int SPELL_ID = 60 ;
	final public static int ECRITMAGIQUE_ID = 50 ;
	final public static int PIEGE_ID = 90 ;
	final public static int CONTENANT_ID = 120 ;
	final public static int ARME_ID = 70 ;
	final public static int ARMURE_ID = 71 ;
	final public static int OUTIL_ID = 72 ;
	final public static int NOURRITURE_ID = 81 ;
	final public static int BOISSON_ID = 80 ;
	final public static int GOLD_ID = 73 ;
	final public static int WALL_ID = 101 ;
	final public static int ARBRE_ID = 100 ;
	final public static int ESCALIER_ID = 30 ;
	final public static int GATE_ID = 140 ;
	final public static int PASSAGE_ID = 130 ;
	final public static int WATER_ID = 110 ;
	
	/**
	 * Category ids 151 to 164 with no gaps, all at or above the isCreatureId threshold.
	 * getListIdCreature returns exactly this set. They are distinct from each other and from every
	 * kind id above, so no id can match two clonage branches.
	 */
	final public static int UNDEAD_CATEGORY_ID = 159 ;
	final public static int GOBLINOID_CATEGORY_ID = 157 ;
	final public static int CRITTER_CATEGORY_ID = 152 ;
	final public static int DRAGON_CATEGORY_ID = 155 ;
	final public static int ANIMAL_CATEGORY_ID = 151 ;
	final public static int CTHULIAN_CATEGORY_ID = 153 ;
	final public static int DEMON_CATEGORY_ID = 154 ;
	final public static int ELEMENTAL_CATEGORY_ID = 156 ;
	final public static int HUMANOID_CATEGORY_ID = 158 ;
	final public static int MONSTER_CATEGORY_ID = 160 ;
	final public static int HUMAN_CATEGORY_ID = 161 ;
	final public static int FAERIE_CATEGORY_ID = 162 ;
	final public static int ELF_CATEGORY_ID = 163 ;
	final public static int DWARF_CATEGORY_ID = 164 ;
	
	
	/**
	 * Maps t to a family test: 1 for isObjetId, 2 for isComestibleId, 3 for isObstacleId and 4 for
	 * isCreatureId. Any other t, including 0 or a negative value, returns false. For an entity
	 * with id 101, isSuperClasseId(3) is true and isSuperClasseId(1) is false.
	 */
	public boolean isSuperClasseId (int t)
		{
		boolean rep = false ;
		if (t ==1 && isObjetId())
			{
			rep = true ;
			}
		if (t ==2 && isComestibleId())
			{
			rep = true ;
			}
		if (t ==3 && isObstacleId())
			{
			rep = true ;
			}
		if (t ==4 && isCreatureId())
			{
			rep = true ;
			}
		return rep ;
		}

	private String typeObjet = "" ;
	public String  getTypeObjet ()
		{
		return typeObjet ;
		}
	public void setTypeObjet (String value)
		{
		typeObjet = value ;
		}		

	/**
	 * Three capability flags, all false by default, that are only stored and returned here.
	 */
	private boolean peutManipuler = false ;
	private boolean peutParler = false ;
	private boolean sapiens = false ;

	public boolean getPeutManipuler ()
		{
		return peutManipuler ;
		}
	public boolean getPeutParler ()
		{
		return peutParler ;
		}
	public boolean getSapiens ()
		{
		return sapiens ;
		}
	public void setPeutManipuler(boolean value)
		{
		peutManipuler = value ;
		}
	public void setPeutParler(boolean value)
		{
		peutParler = value ;
		}
	public void setSapiens(boolean value)
		{
		sapiens = value ;
		}
	//*************************************************************************************
	//clonage cloneur		
	public Entite clonage ()
		{
		// Fallback when the id matches no branch, for example id 0. In that case the result is a
		// new, non-null plain Entite that carries none of this entity's field values.
		Entite clone = new Entite () ;
		
		// Each branch tests one exact id, and every constant is distinct, so at most one
		// assignment runs and the order of the branches does not change the result. On this class
		// every clone hook returns null, so a matching id yields null unless the runtime type
		// overrides that hook.
		if (isClassId(Entite.GOBLINOID_CATEGORY_ID))
			{
			clone = cloneGoblinoidCategory () ;
			}
	
		if (isClassId(Entite.CRITTER_CATEGORY_ID))
			{
			clone = cloneCritterCategory () ;
			}
	
		if (isClassId(Entite.DRAGON_CATEGORY_ID))
			{
			clone = cloneDragonCategory () ;
			}
			
		if (isClassId(Entite.ANIMAL_CATEGORY_ID))
			{
			clone = cloneAnimalCategory () ;
			}
			
		if (isClassId(Entite.CTHULIAN_CATEGORY_ID))
			{
			clone = cloneCthulianCategory () ;
			}
	
		if (isClassId(Entite.DEMON_CATEGORY_ID))
			{
			clone = cloneDemonCategory () ;
			}
	
		if (isClassId(Entite.ELEMENTAL_CATEGORY_ID))
			{
			clone = cloneElementalCategory () ;
			}
	
		if (isClassId(Entite.HUMANOID_CATEGORY_ID))
			{
			clone = cloneHumanoidCategory () ;
			}
			
		if (isClassId(Entite.UNDEAD_CATEGORY_ID))
			{
			clone = cloneUndeadCategory () ;
			}
	
		if (isClassId(Entite.MONSTER_CATEGORY_ID))
			{
			clone = cloneMonster_Category () ;
			}
	
		if (isClassId(Entite.HUMAN_CATEGORY_ID))
			{
			clone = cloneHuman_Category () ;
			}
	
		if (isClassId(Entite.FAERIE_CATEGORY_ID))
			{
			clone = cloneFaerie_Category () ;
			}
	
		if (isClassId(Entite.ELF_CATEGORY_ID))
			{
			clone = cloneElf_Category () ;
			}
	
			
		if (isClassId(Entite.DWARF_CATEGORY_ID))
			{
			clone = cloneDwarf_Category () ;
			}
			
		if (isClassId(Entite.ACTIVABLE_ID))
			{
			clone = cloneActivable () ;
			}

			
		if (isClassId(Entite.WALL_ID))
			{
			clone = cloneWall () ;
			}

		if (isClassId(Entite.ARBRE_ID))
			{
			clone = cloneArbre () ;
			}
			
		
		if (isClassId(Entite.ESCALIER_ID))
			{
			clone = cloneEscalier () ;
			}
		
		if (isClassId(Entite.GATE_ID))
			{
			clone = cloneGate () ;
			}
	
		if (isClassId(Entite.PASSAGE_ID))
			{
			clone = clonePassage () ;
			}
	
		if (isClassId(Entite.WATER_ID))
			{
			clone = cloneWater () ;
			}

	
		if (isClassId(Entite.SURFACEPLUS_ID))
			{
			clone = cloneSurfacePlus () ;
			}

			
		if (isClassId(Entite.VRAIVIDE_ID))
			{
			clone = cloneVraiVide () ;
			}

		if (isClassId(Entite.ECRIT_ID))
			{
			clone = cloneEcrit () ;
			}

		if (isClassId(Entite.SPELL_ID))
			{
			clone = cloneSpell () ;
			}
			
		if (isClassId(Entite.ECRITMAGIQUE_ID))
			{
			clone = cloneEcritMagique () ;
			}
			
	
		if (isClassId(Entite.PIEGE_ID))
			{
			clone = clonePiege () ;
			}
			
	
		if (isClassId(Entite.CONTENANT_ID))
			{
			clone = cloneContenant () ;
			}


		if (isClassId(Entite.ARME_ID))
			{
			clone = cloneArme () ;
			}

			
		if (isClassId(Entite.ARMURE_ID))
			{
			clone = cloneArmure () ;
			}

		if (isClassId(Entite.OUTIL_ID))
			{
			clone = cloneOutil () ;
			}

			
		if (isClassId(Entite.NOURRITURE_ID))
			{
			clone = cloneNourriture () ;
			}
			
				
		if (isClassId(Entite.BOISSON_ID))
			{
			clone = cloneBoisson () ;
			}
			
		if (isClassId(Entite.GOLD_ID))
			{
			clone = cloneGold () ;
			}
			
		// The result is either the matched hook's return value or the empty fallback. A caller
		// must handle null whenever the id matched a hook that the entity's type does not
		// override.
		return clone ;
		}

	/**
	 * One clone hook for each kind or category id tested in clonage. Each returns null here, and a
	 * subtype can override it with its own return type.
	 */
	public Monster_Category cloneMonster_Category () { return null ; }
	public Human_Category cloneHuman_Category () { return null ; }
	public Faerie_Category cloneFaerie_Category () { return null ; }
	public Elf_Category cloneElf_Category () { return null ; }
	public Dwarf_Category cloneDwarf_Category () { return null ; }
	public UndeadCategory cloneUndeadCategory () { return null ; }
	public GoblinoidCategory cloneGoblinoidCategory () { return null ; }
	public CritterCategory cloneCritterCategory () { return null ; }
	public DragonCategory cloneDragonCategory () { return null ; }
	public AnimalCategory cloneAnimalCategory () { return null ; }
	public CthulianCategory cloneCthulianCategory () { return null ; }
	public DemonCategory cloneDemonCategory () { return null ; }
	public ElementalCategory cloneElementalCategory () { return null ; }
	public HumanoidCategory cloneHumanoidCategory () { return null ; }
	public Activable cloneActivable () { return null ; }
	public Wall cloneWall () { return null ; }
	public Arbre cloneArbre () { return null ; }
	public Escalier cloneEscalier () { return null ; }
	public Gate cloneGate () { return null ; }
	public Passage clonePassage () { return null ; }
	public Water cloneWater () { return null ; }
	public SurfacePlus cloneSurfacePlus () { return null ; }
	public VraiVide cloneVraiVide () { return null ; }
	public Ecrit cloneEcrit () { return null ; }
	public Spell cloneSpell () { return null ; }
	public EcritMagique cloneEcritMagique () { return null ; }
	public Piege clonePiege () { return null ; }
	public Contenant cloneContenant () { return null ; }
	public Arme cloneArme () { return null ; }
	public Armure cloneArmure () { return null ; }
	public Outil cloneOutil () { return null ; }
	public Nourriture cloneNourriture () { return null ; }
	public Boisson cloneBoisson () { return null ; }
	public Gold cloneGold () { return null ; }
//*************************************************************************************
	public boolean estUnEnnemi (Entite ent, boolean memeSiMort)
		{
		// Base answer: no entity counts as an enemy, whatever entity or memeSiMort flag is passed,
		// unless a subtype overrides this.
		return false ;
		}
	
		
	/**
	 * Null by default. It is only stored and returned, and this class never recomputes it.
	 */
	private Entite ennemiLePlusProche = null ;
	public Entite  getEnnemiLePlusProche ()
		{
		return ennemiLePlusProche;
		}
	public void  setEnnemiLePlusProche (Entite ennemi)
		{
		ennemiLePlusProche = ennemi ;
		}
		
	/**
	 * No-op on this class; the selection passed in is ignored.
	 */
	public void removeDansEquip (Entite laSelection)
		{}

		
/**
 * Both spell-type string getters return the empty string here, whatever value typeSort holds.
 */
public String getTypeSortSTR ()		
	{
	return "" ;
	}
	public String getTypeSortSTRE ()		
	{
	return "" ;
	}
	
//*************************************************************************************
//CREATURE GOLD
private int quantiteOr = 0 ;
	/**
	 * quantiteOr and the or field below are two separate counters. No method here keeps them in
	 * step or moves value between them.
	 */
	public void setQuantiteOr (int value)
		{
		quantiteOr = value ;
		}
	public int getQuantiteOr ()
		{
		return quantiteOr ;
		}

	private int or = 0 ;
	public void setOr (int value)
		{
		or = value ;
		}
	public int getOr ()
		{
		return or ;
		}

	/**
	 * Null by default. The two methods below check for null and do nothing until a chest is set.
	 */
	private Contenant coffreCommerce = null ;
	public Contenant getCoffreCommerce ()
		{
		return coffreCommerce ;
		}
	public void setCoffreCommerce (Contenant coffre)
		{
		coffreCommerce = coffre ;
		}

	/**
	 * Appends the entity through the chest's getContenu().add. With no chest set, the entity is
	 * silently dropped.
	 */
	public void remplirCoffreCommerce (Entite entite)
		{
		if (getCoffreCommerce() != null)
			{
			getCoffreCommerce().getContenu().add (entite) ;
			}
		}
	/**
	 * Removes through the chest's content collection. If no chest is set, nothing happens.
	 */
	public void viderCoffreCommerce (Entite entite)
		{
		if (getCoffreCommerce() != null)
			{
			getCoffreCommerce().getContenu().remove (entite) ;
			}
		}
			
//GETRAWATTRIBUTE
	public int getRealForce ()
		{
		// The getReal… getters return the stored base value with no modifier and no floor, unlike
		// getForce and its siblings further down. A base of -2 comes back as -2 here but as 1
		// there.
		return force ;
		}

	public int getRealDexterite ()
		{
		return dexterite ;
		}

	public int getRealConstitution ()
		{
		return constitution ;
		}

	public int getRealIntelligence ()
		{
		return intelligence ;
		}

	public int getRealPerception ()
		{
		return perception ;
		}

	public int getRealDiscretion ()
		{
		return discretion ;
		}

	public int getRealMelee ()
		{
		return melee ;
		}

	public int getRealDistance ()
		{
		return distance ;
		}

	public int getRealMagie ()
		{
		return magie ;
		}

	public int getRealCrocheter ()
		{
		return crocheter ;
		}

	public int getRealPieges ()
		{
		return pieges ;
		}

	public int getRealIdentification ()
		{
		return identification ;
		}

	public int getRealBaratin ()
		{
		return baratin ;
		}

//*************************************************************************************
//DISCRETION
	
	private boolean stealthmode = false ;
	/**
	 * Read by intVSPersoDiscretion on the target entity. When it is false, that check returns true
	 * at once without any roll.
	 */
	public boolean getStealthmode ()
		{
		return stealthmode ;
		}
	public void setStealthmode (boolean value)
		{
		stealthmode = value ;
		}

	
		
/**
 * Opposed check run from this entity's side against discret. It returns false only when discret is
 * in stealth mode and its discretion roll beats this entity's intelligence roll. Both rolls use
 * the modified, floored stats. monde must be non-null whenever discret is in stealth mode.
 */
public boolean intVSPersoDiscretion (Entite discret, Monde monde)
	{
	if (discret.getStealthmode())
		{
		// Each side multiplies its stat by its own Resolution.roll result. Example: intelligence 5
		// with roll 3 gives 15, and discretion 8 with roll 3 gives 24. In daylight 24 is halved to
		// 12, which does not exceed 15, so the method returns true. At night and unlit, 24 beats
		// 15 and it returns false.
		int defIntRoll = getIntelligence() * Resolution.roll () ;
		int atkDiscRoll = discret.getDiscretion() * Resolution.roll () ;				


		//s'il fait jour ou si un objet proche eclaire l'entite
		if (monde.getNuit() == false || discret.getEstEclaireParObjetProche() == true)
			{
			//*************************************************************************************STEALTH bonus
			atkDiscRoll /= 2 ;
			}

		//de nuit ou sous la surface, l'entite eclairee par ce qu'elle porte n'a plus de discretion
		if ((monde.getNuit() || monde.perso.indexTerrainZ > 0) && discret.getEstEclaireParCeQuilPorte())
			{
			//*************************************************************************************STEALTH malus
			atkDiscRoll = 0 ;
			}
			
		// Ties go to this entity: equal rolls do not produce false. The zeroing step above runs
		// after the halving, so a light carried at night or when monde.perso.indexTerrainZ is
		// above 0 cancels the roll entirely. A zero roll can then win only against a negative
		// defence roll. monde.perso is read only when it is not night.
		if (atkDiscRoll > defIntRoll)
			{
			return false ;
			}
		}
	return true ;
	}
	
	//eclaire par ce qu'il porte
	private boolean estEclaireParCeQuilPorte = false ;
	//eclaire par un objet proche
	private boolean estEclaireParObjetProche = false ;
	/**
	 * Both lighting flags are set from outside. intVSPersoDiscretion reads the target's values: a
	 * nearby light halves its roll, and a carried light zeroes it under the night or depth
	 * condition.
	 */
	public void setEstEclaireParCeQuilPorte (boolean value)
		{
		estEclaireParCeQuilPorte = value ;
		}
	public boolean getEstEclaireParCeQuilPorte ()
		{
		return estEclaireParCeQuilPorte ;
		}
	public void setEstEclaireParObjetProche (boolean value)
		{
		estEclaireParObjetProche = value ;
		}
	public boolean getEstEclaireParObjetProche ()
		{
		return estEclaireParObjetProche ;
		}
 //*************************************************************************************
//Object attibutions

public void setUseAsWeapon (boolean value)
	{
	// Only stores the flag. recopieObjet reads it back through getUseAsWeapon when copying onto a
	// clone, and the armour flag below is handled the same way.
	useAsWeapon = value ;
	}

public void setUseAsArmor (boolean value)
	{
	useAsArmor = value ;
	}
	
//*************************************************************************************
//HITS
	private ArrayList entitesCibleList = new ArrayList () ;
	public ArrayList  getEntitesCibleList ()
		{
		return entitesCibleList ;
		}
		
	public void setEntitesCibleList (ArrayList value)
		{
		entitesCibleList = value ;
		}

	private String coordMondeCible = "" ;
	public String getCoordMondeCible ()
		{
		return coordMondeCible ;
		}
	public void setCoordMondeCible (String value)
		{
		coordMondeCible = value ;
		}	
		
//*************************************************************************************
//SON
	public String getSonActivation ()
		{return sonActivation ;}
	public void setSonActivation (String value)
		{sonActivation = value ;}

//*************************************************************************************
//APPEARANCE
		private Color colAscii = new Color (000,000,000) ;
		/**
		 * The default colour has red, green and blue all at 0. recopieObjet gives clones the same
		 * Color reference, and a java.awt.Color cannot be changed after it is created.
		 */
		public void setColAscii (Color color)
			{
			colAscii = color ;
			}
		public Color getColAscii ()
			{
			return colAscii ;
			}

//Ascii tile
		private String charAscii = "";
		/**
		 * Empty by default. recopieObjet copies it to clones along with the colour.
		 */
		public void setCharAscii (String value)
			{charAscii = value ;}
		public String getCharAscii ()
			{return charAscii ;}

	private boolean amovible = false ;
	public boolean getAmovible ()
		{
		return amovible ;
		}
	public void setAmovible (boolean value)
		{
		amovible = value ;
		}

	/**
	 * Both world hooks do nothing on this class; a subtype can override them.
	 */
	public void duSangSurLesMurs (Monde monde)
		{}
	public void updateETATSCREATURE (Monde monde)
		{}	
		
//*************************************************************************************
//RELATIONS HEREDITAIRES

	private ArrayList ennemisHereditairesAL = new ArrayList () ;
	/**
	 * The four relation lists that follow each start empty, are returned live by their getters and
	 * are replaced wholesale by their setters.
	 */
	public ArrayList  getEnnemiHereditairesAL ()
		{
		return ennemisHereditairesAL ;
		}
	public void setEnnemiHereditairesAL (ArrayList value)
		{
		ennemisHereditairesAL = value ;
		}
			
	private ArrayList ennemisHereditairesAL_ENTITE = new ArrayList () ;
	public ArrayList  getEnnemiHereditairesAL_ENTITE ()
		{
		return ennemisHereditairesAL_ENTITE ;
		}
	public void setEnnemiHereditairesAL_ENTITE (ArrayList value)
		{
		ennemisHereditairesAL_ENTITE = value ;
		}
			
	private ArrayList ennemisAL_ENTITE = new ArrayList () ;
	public ArrayList  getEnnemiAL_ENTITE ()
		{
		return ennemisAL_ENTITE ;
		}
	public void setEnnemiAL_ENTITE (ArrayList value)
		{
		ennemisAL_ENTITE = value ;
		}

	private ArrayList racesHereditairesAL = new ArrayList () ;
	public ArrayList  getRacesHereditairesAL ()
		{
		return racesHereditairesAL ;
		}
	public void setRacesHereditairesAL (ArrayList value)
		{
		racesHereditairesAL = value ;
		}

/**
 * Relation-change hooks with empty bodies here. Calling them on a plain Entite leaves the relation
 * lists above untouched.
 */
public void devientEnnemiDe (Entite entite, Monde monde)
	{}
public void devientAmicalEnvers (Entite entite)
	{}

//*************************************************************************************
//IDENTIFY
		private int niveauDidentification = 0 ;
		/**
		 * Stored as given and copied to clones by recopieObjet. Nothing in this class compares it
		 * with another value.
		 */
		public int getNiveauDidentification ()
			{return niveauDidentification ;}
		public void setNiveauDidentification (int value)
			{niveauDidentification = value ;}

//*************************************************************************************
//SORT
		private int typeSort = 0 ;
		/**
		 * Stored type number. The string getters getTypeSortSTR and getTypeSortSTRE do not read it
		 * on this class.
		 */
		public int getTypeSort ()
			{return typeSort ;}
		public void setTypeSort (int value)
			{typeSort = value ;}

		/**
		 * Besides its own getter, this flag changes what getTrueName and getTrueNameE return by
		 * adding a suffix. recopieObjet copies it to clones.
		 */
		private boolean cursed = false ;
		public void setCursed(boolean value) 
			{
			cursed = value ;
			}
		public boolean getCursed()
			{
			return cursed ;
			}


//*************************************************************************************
//EXP ET PTS DE VIE
	public void tour_Creature (Monde monde, ArrayList aL, int nMonstreDansAL)
		{}
		
	private boolean cetteCreatureProvoqueUnePause = false ;
		public void setCetteCreatureProvoqueUnePause (boolean value)
			{
			cetteCreatureProvoqueUnePause = value ;
			}
		public boolean getCetteCreatureProvoqueUnePause ()
			{
			return cetteCreatureProvoqueUnePause ;
			}

	/**
	 * Package-private rather than private, so other classes in valroNo can read or write these
	 * directly without going through the setters.
	 */
	int maxPower = 0 ;
	int currentPower = 0 ;
	public int getMaxPower ()
		{
		return maxPower ;
		}
	public void setMaxPower (int mxPower)
		{
		maxPower = mxPower ;
		}
	public int getCurrentPower ()
		{
		return currentPower ;
		}
	public void setCurrentPower (int currentPow)
		{
		currentPower = currentPow ;
		}

	
//*************************************************************************************
//DECLARATIONS

	boolean dansLeVide = false ;
	/**
	 * Package-private like dansLeVide above. dansLeVide has a getter but no setter in this class,
	 * so it changes only through direct field access.
	 */
	boolean aCrie = false ;
	
	/**
	 * niveau and xp have getters and setters further down. recopieObjet copies niveau to clones
	 * but not xp.
	 */
	private int niveau = 0 ;

	private int xp = 0 ;

	/**
	 * All four name strings start empty. Their getters appear further down.
	 */
	private String espece = "" ;
	private String modele = "" ;
	private String nom = "" ;
	private String nomE = "" ;

	public void setModele (String value)
		{
		modele = value ;
		}
	public void setEspece (String value)
		{
		espece = value ;
		}

		public void setNom (String value)
			{
			nom = value ;
			}
		public void setNomE (String value)
			{
			nomE = value ;
			}			

		/**
		 * Stored exactly as setTrueNames gives them. The curse suffix is added by the getters on
		 * each read and is not stored in the fields.
		 */
		private String trueName = "" ;
		private String trueNameE = "" ;
		private boolean identified = false ;
		/**
		 * Example: with trueName "Epee" and cursed true this returns "Epee (maudit)". Clearing
		 * cursed returns "Epee" again, because nothing was ever appended to the field.
		 */
		public String getTrueName ()
			{
			if (cursed)
				{
				return trueName + " (maudit)" ;
				}
			return trueName ;
			}
		/**
		 * Same rule for the second name field, with " (cursed)" as the suffix.
		 */
		public String getTrueNameE ()
			{
			if (cursed)
				{
				return trueNameE + " (cursed)" ;
				}
			return trueNameE ;
			}
		public boolean getIdentified ()
			{
			return identified ;
			}
		public void setIdentified (boolean value)
			{
			identified = value ;
			}

		/**
		 * Sets both names at once. Pass the bare names, since the getters add the curse suffix
		 * themselves.
		 */
		public void setTrueNames (String tn, String tnE)
			{
			trueName = tn ;
			trueNameE = tnE ;
			}

		/**
		 * Recopie sur un clone d'arme, d'armure ou d'outil tout ce qui peut changer apres la
		 * construction (sauf equiped : le clone n'est tenu par personne).
		 */
		protected void recopieObjet (Entite leClone)
			{
			// The world argument is null here. The base setCasse ignores it, but an override in
			// the clone's type would receive null.
			leClone.setCasse (null, getCasse ()) ;
			leClone.setTileStrCasse (getTileStrCasse ()) ;
			leClone.setMagicBonus (getMagicBonus ()) ;
			leClone.setBonusAtk (getBonusAtk ()) ;
			leClone.setBonusDef (getBonusDef ()) ;
			leClone.setUseAsWeapon (getUseAsWeapon ()) ;
			leClone.setUseAsArmor (getUseAsArmor ()) ;
			leClone.setPoids (getPoids ()) ;
			leClone.setResistanceMat (getResistanceMat ()) ;
			leClone.setStructureMat (getStructureMat ()) ;
			leClone.setNiveau (getNiveau ()) ;
			// Reads the fields directly rather than calling getTrueName. For a cursed item the
			// getter would return the name with its suffix, the clone would store that text, and
			// its own getter would then show the suffix twice.
			leClone.setTrueNames (trueName, trueNameE) ;
			leClone.setCursed (getCursed ()) ;
			leClone.setIdentified (getIdentified ()) ;
			leClone.setNiveauDidentification (getNiveauDidentification ()) ;
			leClone.setColAscii (getColAscii ()) ;
			leClone.setCharAscii (getCharAscii ()) ;
			}
			

	private boolean hostiliteBol = false ;

	/**
	 * Both priorities start at 1 and are independent fields. Nothing here resets priorite to
	 * prioriteInitiale.
	 */
	private int prioriteInitiale = 1 ;
	public int getPrioriteInitiale ()
		{
		return prioriteInitiale;
		}
	public void setPrioriteInitiale (int value)
		{
		prioriteInitiale = value ;
		}

	private int priorite = 1 ;
	public int getPriorite ()
		{
		return priorite;
		}
	public void setPriorite (int value)
		{
		priorite = value ;
		}

	/**
	 * True by default and changed only through setVisible. It is separate from the invisible flag
	 * further down, which has its own accessors.
	 */
	private boolean visible = true ;
	
	/**
	 * Tile strings for different states, all empty by default. tileStr is returned by both
	 * getTileStr and getTileStrVivant, so setting it changes the result of both.
	 */
	private String tileStr = "" ;
	private String tileStrCache = "" ;
	private String tileStrMort = "" ;
	private String tileStrFerme = "" ;
	private String tileStrOuvert = "" ;
	private String tileStrCasse = "" ;
	
	public void setTileStrCasse (String value)
		{
		tileStrCasse = value ;
		}
	public String getTileStrCasse ()
		{
		return tileStrCasse ;
		}		

	private String tileStrON = "" ;
	public void setTileStrON (String value)
		{
		tileStrON = value ;
		}
	public String getTileStrON ()
		{
		return tileStrON ;
		}
		
	private String tileStrOFF = "" ;
	public void setTileStrOFF (String value)
		{
		tileStrOFF = value ;
		}
	public String getTileStrOFF ()
		{
		return tileStrOFF ;
		}
		
	/**
	 * Sound names kept as strings, empty by default. Nothing in this class plays them.
	 */
	private String sonOuverture = "" ;
	private String sonFermeture = "" ;

	private String cri = "" ;

	/**
	 * Grid coordinates, 0 by default. setCooX and setCooY set them independently with no bounds
	 * check.
	 */
	private int cooX = 0 ;
	private int cooY = 0 ;

	private boolean aBougeBol = false ;
	
	/**
	 * vue and vueInitiale are separate. setVue does not touch vueInitiale, so the initial value
	 * survives later changes.
	 */
	private int vue = 0 ;
	private int vueInitiale = 0 ;
	private int rapidite = 0 ;
	
	private int assombrissement = 1 ;
	
	/**
	 * Base attribute values. The get… getters below add the matching _Mod and raise the sum to at
	 * least 1, while getReal… returns these unchanged.
	 */
	private int force = 0 ;
	private int dexterite = 0 ;
	private int intelligence = 0 ;
	private int constitution = 0 ;
	
//spellcasting modifier

	private int modificateurSpellCasting = 0 ;
	/**
	 * getMagie reads this from the equipped armour, not from this entity. The value therefore
	 * counts when it is set on an item that is held as armour.
	 */
	public void setModificateurSpellCasting (int value)
		{
		modificateurSpellCasting= value ;
		}
	public int getModificateurSpellCasting ()
		{
		return modificateurSpellCasting ;
		}

//modificateurs d'attributs
	private int force_Mod = 0 ;
	private int dexterite_Mod = 0 ;
	private int intelligence_Mod = 0 ;
	private int constitution_Mod = 0 ;
	public int getForce_Mod ()
		{
		return force_Mod ;
		}
	public int getDexterite_Mod ()
		{
		return dexterite_Mod ;
		}
	public int getConstitution_Mod ()
		{
		return constitution_Mod ;
		}
	public int getIntelligence_Mod ()
		{
		return intelligence_Mod ;
		}
	public void setForce_Mod (int value)
		{
		force_Mod = value ;
		}
	public void setDexterite_Mod (int value)
		{
		dexterite_Mod = value ;
		}
	public void setConstitution_Mod (int value)
		{
		constitution_Mod = value ;
		}
	public void setIntelligence_Mod (int value)
		{
		intelligence_Mod = value ;
		}
	
//**********************************************************************************
	private int baseAtk = 0 ;
	/**
	 * Four separate attack and defence numbers. No method here derives atkModifiee from baseAtk or
	 * defModifiee from baseDef.
	 */
	private int atkModifiee = 0 ;
	private int baseDef = 0 ;
	private int defModifiee = 0 ;
	
	/**
	 * Hit points start at 0. setCurrentHitPts saves the previous value on every change, and no cap
	 * against maxHitPoints is applied.
	 */
	private int maxHitPoints = 0 ;
	private int currentHitPoints = 0 ;
	private int missileDmg = 0 ;
	private int parade = 0 ;
	
	private boolean exterieur = false ;
	
	private int bonusAtk = 0 ;
	private int bonusDef = 0 ;
	private int magicBonus = 0 ;
	private boolean equiped = false ;

	/**
	 * encCapacity, encombrement and encombrement_Mod are stored separately. Only encombrement_Mod
	 * feeds into getDexterite and getDiscretion.
	 */
	private int encCapacity = 0 ;
	private int encombrement = 0 ;
	private int poids = 0 ;
	

	private boolean useAsWeapon = false ;
	private boolean useAsArmor = false ;
		
	/**
	 * Both oil counts start at 0, and setHuile does not cap huile at maxHuile.
	 */
	private int huile = 0 ;
	private int maxHuile = 0 ;
	private int eclairage = 0 ;

//lumiere
	private boolean alume = false ;
	private boolean peutEclairer = false ;
	private boolean peutCasser = false ;
	private boolean peutCrocheter = false ;
	private boolean peutCreuser = false ; 
	
	private int bonusCrochetage = 0 ;

	/**
	 * Material values of this entity. When this entity holds a weapon or armour, the …Arme and
	 * …Armure accessors read and write these fields on the equipped object instead of on this one.
	 */
	private int resistanceMat = 0 ;//materiel
	private int structureMat = 0 ;//materiel

//ouvert casse mort
	private boolean ouvert = false ;
	private boolean casse = false ;
	private boolean transparent = false ;
	private boolean mort = false ;

//serrure
	private boolean verrouillable = false ;
	private boolean unlocked = false ;
	private int complexiteSerrure = 0 ;

//contenu
	private Vector contenu = new Vector () ;

//piege
	private boolean actifPiege = false ;
	private int complexitePiege = 0 ;

//activable
	private boolean actifActivable = false ;
	private int complexiteActivable = 0 ;


//equipement manufacture et powers
	private Vector equipementVect = new Vector () ;
	/**
	 * Equipped weapon and armour, null until set. Every …Arme and …Armure helper checks for null
	 * first, and getMagie reads the armour's spellcasting modifier.
	 */
	private Entite arme ;
	private Entite armure ;

	private String texte = "" ;
	private String texteE = "" ;
	private String sonActivation = "" ;
	private int nutrition = 0 ;
	private int puissance = 0 ;

//MENU EFFETS spell, potion ou alchimique
	private int dureeEffetSlow = 0 ;
	/**
	 * Effect durations, all 0 by default. Each one is only stored and read back here, and this
	 * class never counts them down.
	 */
	private int dureeEffetSpeed = 0 ;
	private int dureeEffetInvisibility = 0 ;
	private int dureeEffetPasseMuraille = 0 ;
	private int dureeEffetNightVision = 0 ;
	private int dureeEffetRayonX = 0 ;
	private int dureeEffetVolant = 0 ;
	private int dureeEffetPoisonned = 0 ;

	private boolean regenere = false ;
	private boolean poisonned = false ;
	private boolean invisible = false ;
	private boolean passemuraille = false ;
	private boolean nightvision = false ;
	private boolean rayonX = false ;
	/**
	 * Read and written through getDegatPoisonned and setDegatPoisonned, separately from the
	 * poisonned flag and its duration.
	 */
	private int effetPoison = 0 ;
	
	/**
	 * Confusion has both a duration and an on flag, which are set separately. This class does not
	 * clear the flag when the duration reaches 0, and hallucination below works the same way.
	 */
	private int dureeEffetConfused = 0 ;
	private boolean confused = false ;
	public void setDureeEffetConfused (int value)
		{
		dureeEffetConfused = value ;
		}
	public int getDureeEffetConfused ()
		{
		return dureeEffetConfused ;
		}
	public void setConfused (boolean value)
		{
		confused = value ;
		}
	public boolean getConfused ()
		{
		return confused ;
		}		
		
	private int dureeEffetHallu = 0 ;
	private boolean hallu = false ;
	public void setDureeEffetHallu (int value)
		{
		dureeEffetHallu = value ;
		}
	public int getDureeEffetHallu ()
		{
		return dureeEffetHallu ;
		}
	public void setHallu (boolean value)
		{
		hallu = value ;
		}
	public boolean getHallu ()
		{
		return hallu ;
		}		

	private boolean onOff = true ;
	private boolean flee = false ;
	private Spell sort ;
	private int portee = 0 ;

//sorts memorisés
	private Vector memSorts = new Vector () ;
	/**
	 * Returns the live Vector. setMemSorts replaces it by reference.
	 */
	public Vector getMemSorts ()
		{
		return memSorts ;
		}
	public void setMemSorts (Vector value)
		{
		memSorts= value ;
		}
//*************************************************************************************
//EFFETS SUR QUOI QUI RENDENT LA VUES
	public boolean getDansLeVide ()
		{
		return dansLeVide ;
		}
	
	public int getPortee ()
		{
		return portee ;
		}

	public void setPortee (int value)
		{
		portee= value ;
		}
	
	public void setRegenere (boolean value)
		{
		regenere = value ;
		}
	public boolean getRegenere ()
		{
		return regenere ;
		}
	public void setPoisonned (boolean value)
		{
		poisonned = value ;
		}
	public boolean getPoisonned ()
		{
		return poisonned ;
		}
	public void setDegatPoisonned (int value)
		{
		effetPoison= value ;
		}
	public int getDegatPoisonned ()
		{
		return effetPoison ;
		}
	public boolean getRayonX ()
		{
		return rayonX ;
		}
	
	public void setRayonX (boolean value)
		{
		rayonX= value ;
		}
	
//no check
	public boolean getNightvision ()
		{
		return nightvision;
		}
	public void setNightvision (boolean value)
		{
		nightvision = value ;
		}
	public void setInvisible (boolean value)
		{
		invisible = value ;
		}
	public boolean getInvisible ()
		{
		return invisible;
		}

//*************************************************************************************
//COMMANDES

	public void effetEcritMagique (Monde monde, Entite ent, boolean dansEquip)
		{
		}
		
	public void effetSort (Monde monde, Entite caster)
		{
		}
	
	public Spell getSort ()
		{
		return sort ;
		}

	public void setSort (Spell value)
		{
		sort = value ;
		}


	public boolean getFlee ()
		{
		return flee ;
		}
	
	public void setFlee (boolean value)
		{
		flee= value ;
		}

	public void effetActivable (Monde monde, Entite activeur)
		{}
	
	public boolean getOnOff ()
		{
		return onOff ;
		}

	public void setOnOff (boolean value)
		{
		onOff = value ;
		}
		
	public String getCri ()
		{
		return cri ;
		}
	
	public boolean getTransparent ()
		{
		return transparent ;
		}
		
	public void setTransparent (boolean value)
		{
		transparent = value ;
		}
	
	public int getMissileDmg ()
		{
		return missileDmg ;
		}
		
	public void setMissileDmg (int value)
		{
		missileDmg = value ;
		}	
	
	public boolean getPeutCreuser ()
		{
		return peutCreuser ;
		}
		
	public void setPeutCreuser (boolean peutcres)
		{
		peutCreuser = peutcres ;
		}
		
	/**
	 * Trap strength and radius read the puissance and rayon fields directly.
	 */
	public int getPuissancePiege ()
		{
		return puissance ;
		}

	public int getRayonPiege ()
		{
		return rayon ;
		}	
		
	private int rayon = 0 ;

	public String  getTileFerme ()
		{
		return tileStrFerme ;
		}

	public String  getTileOuvert ()
		{
		return tileStrOuvert ;
		}

	public String getSonOuverture ()
		{
		return sonOuverture ;
		}

	public String getSonFermeture ()
		{
		return sonFermeture ;
		}

	public void setSonOuverture (String value)
		{
		sonOuverture = value ;
		}

	public void setSonFermeture (String value)
		{
		sonFermeture = value ;
		}

	/**
	 * Food effect hooks with empty bodies on this class; a subtype can override them.
	 */
	public void effetNourriture (Entite mangeur, Monde monde)
		{
		}
	
	public void effetNourritureSECONDAIRE (Entite ent, Monde monde)
		{
		}
	
	public int getNutrition ()
		{
		return nutrition ;
		}

	public void setNutrition (int value)
		{
		nutrition= value ;
		}

	public boolean getVerrouillable ()
		{
		return verrouillable ;
		}
	
	public int getNiveau ()
		{return niveau ;}

	public void setNiveau (int value)
		{niveau = value ;}

	public int getXp ()
		{return xp ;}

	public void setXp (int value)
		{xp= value ;}
			
	/**
	 * Package-private, so code in the same package can set it without going through the setters.
	 */
	int dureeEffetDetectLife = 0 ;
	boolean detectLife = false ;
	public void setDureeEffetDetectLife (int value)
		{
		dureeEffetDetectLife = value ;
		}
	public int getdureeEffetDetectLife ()
		{
		return dureeEffetDetectLife ;
		}
	public void setDetectLife (boolean value)
		{
		detectLife = value ;
		}
	public boolean  getDetectLife ()
		{
		return detectLife ;
		}	

	public void setDureeEffetPoisonned (int value)
		{
		dureeEffetPoisonned= value ;
		}
	public int getDureeEffetPoisonned ()
		{
		return dureeEffetPoisonned ;
		}
	public void setDureeEffetVolant (int value)
		{
		dureeEffetVolant= value ;
		}
	public int getDureeEffetVolant ()
		{
		return dureeEffetVolant ;
		}
	public void setDureeEffetNightVision (int value)
		{
		dureeEffetNightVision= value ;
		}
	public int getDureeEffetNightVision ()
		{
		return dureeEffetNightVision ;
		}
	public void setDureeEffetRayonX (int value)
		{
		dureeEffetRayonX = value ;
		}
	public int getDureeEffetRayonX ()
		{
		return dureeEffetRayonX ;
		}
	public void setDureeEffetPasseMuraille (int value)
		{
		dureeEffetPasseMuraille = value ;
		}
	public int getdureeEffetPasseMuraille ()
		{
		return dureeEffetPasseMuraille ;
		}
	public void setDureeEffetInvisibility (int value)
		{
		dureeEffetInvisibility = value ;
		}
	public int getdureeEffetInvisibility ()
		{
		return dureeEffetInvisibility ;
		}	
	public void setDureeEffetSlow (int value)
		{
		dureeEffetSlow = value ;
		}
	public int getDureeEffetSlow ()
		{
		return dureeEffetSlow ;
		}
	public void setDureeEffetSpeed (int value)
		{
		dureeEffetSpeed = value ;
		}
	public int getDureeEffetSpeed ()
		{
		return dureeEffetSpeed ;
		}

	/**
	 * Empty hooks on this class: calling them on a plain Entite leaves arme and armure unchanged.
	 * setArmeEquipe(null) clears the weapon directly.
	 */
	public void unequipArme ()
		{}
	public void unequipArmure ()
		{}
		
	public String getTexte ()
		{
		return texte ;
		}
	public void setTexte (String value)
		{
		texte = value ;
		}
	
	public String getTexteE ()
		{
		return texteE ;
		}
	public void setTexteE (String value)
		{
		texteE = value ;
		}
	
	/**
	 * Two overloads, with and without the world, both empty on this class.
	 */
	public void analyseDuSol (int xAct, int yAct)
		{}

	public void analyseDuSol (Monde monde, int xAct, int yAct)
		{}
		
	public String getTileCache ()
		{
		return tileStrCache ;
		}

	/**
	 * Only the reference is stored. This does not add the item to equipementVect, set its equiped
	 * flag or check useAsWeapon.
	 */
	public void setArmeEquipe (Entite value)
		{
		arme  = value ;
		}
	public void setArmureEquipe (Entite value)
		{
		armure  = value ;
		}
	public  Entite getArmeEquipe ()
		{
		return arme ;
		}
	public  Entite getArmureEquipe ()
		{
		return armure ;
		}
	/**
	 * Live Vector returned by reference. It is separate from arme and armure, and this class does
	 * not keep them in step with it.
	 */
	public Vector getEquipementVect ()
		{
		return equipementVect ;
		}

	public void setEquipementVect (Vector equip)
		{
		equipementVect = equip ;
		}
		
	/**
	 * The equipped weapon's attack bonus, or 0 when no weapon is equipped. The armour counterpart
	 * below returns the armour's defence bonus the same way.
	 */
	public int getbonusAtkArme ()
		{
		int rep = 0 ;
		if (getArmeEquipe() != null)
			{
			rep = arme.getBonusAtk () ;
			}
		return rep ;
		}
	
	public int getbonusDefArmure ()
		{
		int rep = 0 ;
		if (getArmureEquipe() != null)
			{
			rep = armure.getBonusDef () ;
			}
		return rep ;
		}

	/**
	 * Trap effect hook with an empty body here.
	 */
	public void  effetPiege (Entite victime, Monde monde, int coX, int coY)	
		{}
		
	public boolean getActifPiege ()
		{
		return actifPiege ;
		}
	
	public void setActifPiege (boolean value)
		{
		actifPiege= value ;
		}

	public int getComplexitePiege ()
		{
		return complexitePiege ;
		}
	
	public void setComplexitePiege (int value)
		{
		complexitePiege= value ;
		}

	public boolean getActifActivable ()
		{
		return actifActivable ;
		}
	
	public void setActifActivable (boolean value)
		{
		actifActivable= value ;
		}

	public int getComplexiteActivable ()
		{
		return complexiteActivable ;
		}
	
	public void setComplexiteActivable (int value)
		{
		complexiteActivable= value ;
		}

		/**
		 * Live Vector of content. The chest methods near the top add to and remove from the
		 * chest's own content instead.
		 */
		public Vector getContenu ()
			{
			return contenu ;
			}
		public void setContenu (Vector content)
			{
			contenu = content ;
			}

	//*************************************************************************************
	public int getBonusCrochetage ()
		{
		return bonusCrochetage ;
		}
	public void setBonusCrochetage (int value)
		{
		bonusCrochetage= value ;
		}
		
	//*************************************************************************************
		public int getComplexiteSerrure ()
			{
			return complexiteSerrure;
			}
		
		public void setComplexiteSerrure (int value)
			{
			complexiteSerrure= value ;
			}
		
		public boolean getPeutCrocheter ()
			{
			return peutCrocheter ;
			}
		public void setPeutCrocheter (boolean value)
			{
			peutCrocheter = value ;
			}
		
		public void setUnlocked (boolean value)
			{
			unlocked = value ;
			}
		public boolean getUnlocked ()
			{
			return unlocked;
			}
	//*************************************************************************************
	public void setOuvert (boolean value)
		{
		ouvert = value ;
		}
	public boolean getOuvert ()
		{
		return ouvert;
		}
	
	/**
	 * The world argument is not used here; only the flag is stored. recopieObjet calls this with a
	 * null world.
	 */
	public void setCasse (Monde monde, boolean broken)
		{
		casse = broken ;
		}
	public boolean getCasse ()
		{
		return casse;
		}
		
	/**
	 * Both setMort overloads only set the flag on this class. The world and coordinates passed to
	 * this one are ignored.
	 */
	public void setMort (Monde monde, boolean ded, int x, int y)
	{
	mort = ded ;
	}	
	public void setMort (boolean ded)
		{
		mort = ded ;
		
		}
	public boolean getMort ()
		{
		return mort;
		}
		
	//*************************************************************************************
	public void effetBoisson (Entite buveur, Monde monde, boolean lance)
		{}
	//*************************************************************************************
public int getHuile ()
{
return huile;
}
	
public void setHuile (int oil)
	{
	huile = oil ;
	}
	
	public int getMaxHuile ()
	{
	return maxHuile;
	}
	public void setMaxHuile (int value)
	{
	maxHuile = value ;
	}

//*************************************************************************************
//OUTIL MATERIEL
	public int getResistanceMat ()
		{
		return resistanceMat;
		}
		
	public void setResistanceMat (int res)
		{
		resistanceMat = res ;
		}
	
	public int getStructureMat ()
		{
		return structureMat;
		}
		
	public void setStructureMat (int struct)
		{
		structureMat = struct ;
		}
	
	//*************************************************************************************
	public int getForce ()
		{
		// Adds the modifier to the base and raises the sum to at least 1. Base 3 with mod -5 gives
		// -2, which is returned as 1; base 3 with mod 2 gives 5. Constitution, intelligence and
		// the skill getters below follow the same rule.
		if (force + getForce_Mod() < 1)
			{
			return 1 ;
			}
		return force + getForce_Mod() ;
		}
		
	public int getDexterite ()
		{
		// Dexterity also adds the encumbrance modifier. Base 10, mod 0 and encumbrance mod -4 give
		// 6. With an encumbrance mod of -12 the sum would be -2, which is returned as 1.
		if (dexterite + getDexterite_Mod() + getEncombrement_Mod() < 1)
			{
			return 1 ;
			}
		return dexterite + getDexterite_Mod() + getEncombrement_Mod() ;
		}
			
	public int getConstitution ()
		{
		if (constitution + getConstitution_Mod() < 1)
			{
			return 1 ;
			}
		return constitution + getConstitution_Mod() ;
		}
			
	public int getIntelligence ()
		{
		if (intelligence + getIntelligence_Mod() < 1)
			{
			return 1 ;
			}
		return intelligence + getIntelligence_Mod() ;
		}

//*************************************************************************************
	
	
	private int encombrement_Mod = 0 ;
	/**
	 * Added to both dexterity and discretion, so one change here shifts both results.
	 */
	public void setEncombrement_Mod (int value)
		{
		encombrement_Mod= value ;
		}
	public int getEncombrement_Mod ()
		{
		return encombrement_Mod ;
		}
	public int getEncCapacity  ()
		{
		return encCapacity;
		}

	public void setEncCapacity (int enccap)
		{
		encCapacity = enccap ;
		}
		
	public int getEncombrement ()
		{
		return encombrement;
		}

	public void setEncombrement (int value)
		{
		encombrement= value ;
		}
	//*************************************************************************************
	public int getPerception ()
		{
		if (perception + getPerception_Mod() < 1)
			{
			return 1 ;
			}
		return perception + getPerception_Mod() ;
		}

	public int getDiscretion ()
		{
		// Uses the same encumbrance modifier as getDexterite. On the target entity, the result
		// feeds its roll in intVSPersoDiscretion.
		if (discretion + getDiscretion_Mod() + getEncombrement_Mod() < 1)
			{
			return 1 ;
			}
		return discretion + getDiscretion_Mod() + getEncombrement_Mod() ;
		}

	public int getMelee ()
		{
		if (melee + getMelee_Mod() < 1)
			{
			return 1 ;
			}
		return melee + getMelee_Mod() ;
		}

	public int getDistance ()
		{
		if (distance + getDistance_Mod() < 1)
			{
			return 1 ;
			}
		return distance + getDistance_Mod() ;
		}

	public int getMagie ()
		{
		// The armour's spellcasting modifier, or 0 with no armour. Example: magie 6, magie_Mod 1
		// and an armour modifier of -3 give 4. With a modifier of -10 the sum is -3, which is
		// raised to 1.
		int modSC = 0 ;
		if (getArmureEquipe() != null)
			{
			modSC = getArmureEquipe().getModificateurSpellCasting() ;
			}
		if (magie + getMagie_Mod() + modSC < 1)
			{
			return 1 ;
			}
		return magie + getMagie_Mod() + modSC ;
		}

	public int getCrocheter ()
		{
		if (crocheter + getCrocheter_Mod() < 1)
			{
			return 1 ;
			}
		return crocheter + getCrocheter_Mod() ;
		}

	public int getPieges ()
		{
		if (pieges + getPieges_Mod() < 1)
			{
			return 1 ;
			}
		return pieges + getPieges_Mod() ;
		}

	public int getIdentification ()
		{
		if (identification + getIdentification_Mod() < 1)
			{
			return 1 ;
			}
		return identification + getIdentification_Mod() ;
		}

	public int getBaratin ()
		{
		if (baratin + getBaratin_Mod() < 1)
			{
			return 1 ;
			}
		return baratin + getBaratin_Mod() ;
		}

	//*************************************************************************************
	//competences
	
	private int perception = 0 ;
	private int discretion = 0 ;
	private int melee = 0 ;
	private int distance = 0 ;
	private int magie = 0 ;
	private int crocheter = 0 ;
	private int pieges = 0 ;
	private int identification = 0 ;
	private int baratin = 0 ;

	public int getPerception_Mod ()
		{
		return perception_Mod ;
		}
	public int getDiscretion_Mod ()
		{
		return discretion_Mod ;
		}
	public int getMelee_Mod ()
		{
		return melee_Mod;
		}
	public int getDistance_Mod ()
		{
		return distance_Mod ;
		}
	public int getMagie_Mod ()
		{
		return magie_Mod ;
		}
	public int getCrocheter_Mod ()
		{
		return crocheter_Mod ;
		}
	public int getPieges_Mod ()
		{
		return pieges_Mod ;
		}
	public int getIdentification_Mod ()
		{
		return identification_Mod ;
		}
	public int getBaratin_Mod ()
		{
		return baratin_Mod ;
		}
	public void setPerception_Mod (int value)
		{
		perception_Mod = value ;
		}
	public void setDiscretion_Mod (int value)
		{
		discretion_Mod = value ;
		}
	public void setMelee_Mod (int value)
		{
		melee_Mod = value ;
		}
	public void setDistance_Mod (int value)
		{
		distance_Mod = value ;
		}
	public void setMagie_Mod (int value)
		{
		magie_Mod = value ;
		}
	public void setCrocheter_Mod (int value)
		{
		crocheter_Mod = value ;
		}
	public void setPieges_Mod (int value)
		{
		pieges_Mod = value ;
		}
	public void setIdentification_Mod (int value)
		{
		identification_Mod = value ;
		}
	public void setBaratin_Mod (int value)
		{
		baratin_Mod = value ;
		}

	public void setPerception (int value)
		{
		perception = value ;
		}
	public void setDiscretion (int value)
		{
		discretion = value ;
		}
	public void setMelee (int value)
		{
		melee = value ;
		}
	public void setDistance (int value)
		{
		distance = value ;
		}
	public void setMagie (int value)
		{
		magie = value ;
		}
	public void setCrocheter (int value)
		{
		crocheter = value ;
		}
	public void setPieges (int value)
		{
		pieges = value ;
		}
	public void setIdentification (int value)
		{
		identification = value ;
		}
	public void setBaratin (int value)
		{
		baratin = value ;
		}

	/**
	 * All skill modifiers start at 0, so each skill getter returns its base value, raised to at
	 * least 1, until a modifier is set.
	 */
	private int perception_Mod = 0 ;
	private int discretion_Mod = 0 ;
	private int melee_Mod = 0 ;
	private int distance_Mod = 0 ;
	private int magie_Mod = 0 ;
	private int crocheter_Mod = 0 ;
	private int pieges_Mod = 0 ;
	private int identification_Mod = 0 ;
	private int baratin_Mod = 0 ;

	/**
	 * The attribute setters write only the base value. The _Mod setters adjust the modifiers
	 * separately, and getForce and its siblings recombine them.
	 */
	public void setForce (int value)
		{
		force= value ;
		}
			
	public void setDexterite (int value)
		{
		dexterite = value ;
		}
			
	public void setMeleeLvl (double value)
		{
		}

	public void setIntelligence (int value)
		{
		intelligence= value ;
		}

	public void setConstitution (int value)
		{
		constitution = value ;
		}

	/**
	 * alume, peutCasser, peutEclairer and eclairage are plain stored values. Setting alume does
	 * not check peutEclairer or change eclairage.
	 */
	public boolean getAlume ()
	{
	return alume ;
	}
	
	public void setAlume (boolean value)
	{
	alume = value ;
	}
	
	public boolean getPeutCasser ()
	{
	return peutCasser ;
	}
	
	public void setPeutCasser (boolean value)
	{
	peutCasser = value ;
	}
	public boolean getPeutEclairer  ()
	{
	return peutEclairer  ;
	}
	
	public void setPeutEclairer (boolean value)
	{
	peutEclairer = value ;
	}
	
	public void setEclairage (int value)
	{
	eclairage = value ;
	}

	public int getEclairage  ()
	{
	return eclairage ;
	}

	public boolean getUseAsWeapon ()
	{
	return useAsWeapon ;
	}
	public boolean getUseAsArmor ()
	{
	return useAsArmor ;
	}
	
	public int getParade ()
	{
	return parade ;
	}
	
	public void setParade (int value)
	{
	parade = value ;
	}
		
	public int getPoids ()
		{
		return poids ;
		}
		
	public void setPoids (int value)
		{
		poids= value ;
		}
		
	/**
	 * Separate from arme and armure: setArmeEquipe and setArmureEquipe do not change this flag.
	 */
	public boolean getEquiped ()
		{
		return equiped ;
		}
		
	public void setEquiped (boolean value)
		{
		equiped= value ;
		}
	/**
	 * Per-item attack bonus. getbonusAtkArme reads this value from the equipped weapon, and
	 * getbonusDefArmure reads the defence bonus from the armour.
	 */
	public int getBonusAtk() 
	{
	return bonusAtk ;
	}

public int getBonusDef() 
	{
	return bonusDef ;
	}

	public void setBonusAtk (int value)
	{
	bonusAtk= value ;
	}

	public void setBonusDef (int value)
	{
	bonusDef= value ;
	}
	
	public boolean getExterieur ()
	{
	return exterieur ;
	}
		
	public boolean getPasseMuraille ()
		{
		return passemuraille ;
		}
		
	public void setPasseMuraille (boolean value)
		{
		passemuraille= value ;
		}
	
	public int getBaseAtk ()
		{
		return baseAtk ;
		}
	public void setBaseAtk (int value)
		{
		baseAtk= value ;
		}	
	public int getAtkModifiee ()
		{
		return atkModifiee ;
		}
	public void setAtkModifiee (int value)
		{
		atkModifiee = value ;
		}	
	
	public int getBaseDef ()
		{
		return baseDef ;
		}
	public void setBaseDef (int value)
		{
		baseDef= value ;
		}	
	public int getDefModifiee ()
		{
		return defModifiee ;
		}
	public void setDefModifiee (int value)
		{
		defModifiee= value ;
		}	

	public int getMaxHitPts ()
		{
		return maxHitPoints ;
		}
	public void setMaxHitPts (int mxHitPts)
		{
		maxHitPoints = mxHitPts ;
		}
	
	public int getCurrentHitPts ()
		{
		return currentHitPoints ;
		}
	/**
	 * Saves the current value as the previous one before overwriting it. Starting from 10,
	 * setCurrentHitPts(7) leaves current at 7 and previous at 10. Calling it again with 7 makes
	 * previous 7 as well, so the pair reflects only the latest call.
	 */
	public void setCurrentHitPts (int currentHitPts)
		{
		setPreviousHits (currentHitPoints) ;
		currentHitPoints = currentHitPts ;
		}
		
//previous hit point
private int previousHits = 0 ;
public void setPreviousHits (int value)
	{previousHits = value ;}
public int getPreviousHits ()
	{return previousHits ;}

//vient de detre touché
private boolean vientDetreTouche = false ;
/**
 * setCurrentHitPts does not set this flag, so it changes only through this setter.
 */
public void setVientDetreTouche (boolean value)
	{vientDetreTouche = value ;}
public boolean getVientDetreTouche ()
	{return vientDetreTouche ;}


	public int getOmbre()
		{
		return assombrissement ;
		}
	public void setOmbre(int shadow)
		{
		assombrissement = shadow ;
		}
		
	public String getModele()
		{
		return modele ;
		}
		
	public String getEspece()
		{
		return espece ;
		}
		
	public int getRapidite()
		{
		return rapidite ;
		}
		
	public void setRapidite(int rapid)
		{
		rapidite = rapid ;
		}

	public int getVueInitiale()
		{
		return vueInitiale ;
		}
		
	public void setVueInitiale(int viewInit)
		{
		vueInitiale = viewInit ;
		}
			
	public int getVue()
		{
		return vue ;
		}
		
	public void setVue(int view)
		{
		vue = view ;
		}
					
	public boolean getHostilite()
		{
		return hostiliteBol ;
		}
	public void setHostilite(boolean hostil)
		{
		hostiliteBol = hostil ;
		}

//a bouge
		public void  setABouge (boolean ilabouge)
			{
			aBougeBol = ilabouge ;
			}
		public boolean  getABouge ()
			{
			return aBougeBol ;
			}
		
	
//mouvement
	public void mouvement(Monde monde, int origineX, int origineY)
		{
		}
		
//cooX et cooY
	public int getCooY()
		{
		return cooY ;
		}
	public int getCooX()
		{
		return cooX ;		
		}
	public void setCooX(int value)
		{
		cooX = value ;
		}
	public void setCooY(int value)
		{
		cooY = value ;		
		}

	public String  getTileStr()
		{
		return tileStr ;
		}
		
	public void setTileStr(String str)
		{
		tileStr = str ;
		}
		
	public void setTileStrMort(String str)
		{
		tileStrMort = str ;
		}
		
	
	public void setTileCache(String str)
		{
		tileStrCache = str ;
		}
		
	public void setTileFerme(String str)
		{
		tileStrFerme = str ;
		}

	public void setTileOuvert(String str)
		{
		tileStrOuvert = str ;
		}
		
	public String  getTileStrVivant()
		{
		return tileStr ;
		}		

		public String  getTileStrMort()
			{
			return tileStrMort ;
			}
			
	public String getNom()
		{
		return nom ;
		}
		
	public String getNomE()
		{
		return nomE ;
		}
	
	/**
	 * Noise hook with an empty body here. It does not change volumeBruitFait.
	 */
	public void bruit(Monde monde)
		{
		}
		
	public boolean getVisible()
		{
		return visible ;
		}
	public void setVisible(boolean value)
		{
		visible = value ;
		}


/**
 * recopieObjet copies it along with bonusAtk and bonusDef. No getter in this class adds it to any
 * stat.
 */
public int getMagicBonus (){
   return this.magicBonus;
}

public void setMagicBonus (int bonus){
   this.magicBonus = bonus;
}

	}
