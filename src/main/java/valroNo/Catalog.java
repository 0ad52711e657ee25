/*
 * Builds fresh lists of template game entities (creatures, items, traps, containers, terrain
 * pieces, signs) and scatters copies of them onto a grid of per-cell ArrayLists. Each creation
 * method returns a new list on every call. Each gene method rebuilds the list it needs, rolls
 * against proba, then places up to nbrObjetsMax random picks inside a rectangle offset from
 * (coorX, coorY), keeping only cells that pass notOutOfBounds. Placed entities are new objects
 * built from the picked template's fields, or clones for creatures, so templates never sit on the
 * grid themselves. Creature generators then run the equiper methods, which use the gene1 helpers
 * to give a creature at most one weapon, armour, tool and food item each. Every generator writes
 * the static scratch fields objet and nbrObjets, so their values after a call reflect the last
 * generator run.
 */
package valroNo;

import java.awt.Point;
import java.util.ArrayList;

/**
 * <B>Catalog est une classe regroupant
 * les "catalogues" de différents éléments.</B><BR><BR>
 * METHODES:<BR>
 * geneObstacles procede à la génération d'obstacles choisis:<BR>
 * @see Entite
 */

public class Catalog
{
	/**
	 * Scratch slot written by every generator and gene1 helper: each random pick is stored here
	 * before its fields are copied, so after any call it holds the last template picked, not
	 * anything placed on the grid.
	 */
	private static transient Entite objet= new Entite();
	/**
	 * Second scratch slot, written only by geneEcritMagique to hold the spell drawn for a scroll
	 * or spellbook.
	 */
	private static transient Entite objet2= new Entite();
	
	/**
	 * Countdown written by the area generators: each sets it to a random count below nbrObjetsMax
	 * and decrements it once per placement attempt, including attempts rejected by notOutOfBounds,
	 * so fewer objects than the count may land.
	 */
	static transient int nbrObjets=0;
	static transient int cfX=0;
	static transient int cfY=0;
	static transient int coY=0; 
	
	//Une surface unique pour les cratères
	static transient SurfacePlus cratere = new SurfacePlus(true,"./images/surfaces/impact.gif");
	
	/**
	 * Returns the single instance created when the class loads, so every caller gets the same
	 * object; creationSurfaceCatalogue builds a separate SurfacePlus with the same image.
	 */
	public static SurfacePlus getCratere(){return cratere;}
	
	

	
	//OBSTACLES CHOISIS
	//-----------------
	
	public static ArrayList creationObstacleChoisisCatalogue()
	{
		// Pool used by geneObstacles: three wall-type templates. The statue, column and boulder
		// entries are repeated with the same arguments in creationObstacleCatalogue, so changing
		// one list does not change the other.
		ArrayList obstacleChoisisCatalogue= new ArrayList();
			obstacleChoisisCatalogue.add(new Wall(false, "statue", "statue", "statue", "Obstacle", true, "./images/deco/s3b.gif", "./images/walls/rocks.gif"));
			obstacleChoisisCatalogue.add(new Wall(false, "colonne", "colonne", "column", "Obstacle", true, "./images/special/pillar.gif", "./images/walls/rocks.gif"));
			obstacleChoisisCatalogue.add(new Wall(false, "boulder", "Un rocher", "A boulder", "Obstacle", true, "./images/special/boulder.gif", "./images/walls/rocks.gif"));
		return obstacleChoisisCatalogue;
	}
	
	//SORTS
	//--------

	public static ArrayList creationSortCatalogue()
	{
		// Eleven spell templates, each given an identifier, French and English names, a cast sound
		// and an icon path; geneEcritMagique draws uniformly from this list, so any entry added
		// here can appear on generated scrolls and books.
		ArrayList sortCatalogue= new ArrayList();
			sortCatalogue.add(new Spell("lifedetection", "Detection de vie", "Life Detection", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/detectlife.gif"));
			sortCatalogue.add(new Spell("invisibility", "Invisibilite", "Invisibility", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/1.gif"));
			sortCatalogue.add(new Spell("customteleport", "Teleportation Parametrable", "Custom Teleportation", "./sons/detect.wav","./imagesGUI/sorts/teleport1.gif"));
			sortCatalogue.add(new Spell("passemuraille", "Passe-Muraille", "Ectoplasmic Consistency", "./sons/gulp.wav","./imagesGUI/sorts/4.gif"));
			sortCatalogue.add(new Spell("nightvision", "Infravision", "Infravision", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/infravision.gif"));
			sortCatalogue.add(new Spell("rayonx", "RayonX", "X-Ray", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/rayonX.gif"));
			sortCatalogue.add(new Spell("fly", "Vol", "Fly", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/fly.gif"));
			sortCatalogue.add(new Spell("firebolt", "Trait de feu", "Firebolt", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/fire2.gif"));
			sortCatalogue.add(new Spell("removecurse", "Enlever malédiction", "Remove Curse", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/removecurse.gif"));
			sortCatalogue.add(new Spell("healing", "Soin", "Healing", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/soin.gif"));
			sortCatalogue.add(new Spell("summonpet", "Invocation d'animal", "Summon Pet", "./sons/magic_spell_casting.wav","./imagesGUI/sorts/summonPet.gif"));
		return sortCatalogue;
	}
	
	//---------------------------------------------------------------------
	//ECRITS MAGIQUES
	//---------------------
	
	public static ArrayList creationEcritMagiqueCatalogue()
	{	
		// Both templates carry the same invisibility spell; geneEcritMagique keeps only the modele
		// and names of the picked template and replaces both its tile and its spell with random
		// choices.
		ArrayList ecritMagiqueCatalogue= new ArrayList();
			ecritMagiqueCatalogue.add(new EcritMagique(false,"magicscroll","Parchemin","Magic scroll","EcritMagique",true,"./images/ecritsmagiques/scroll2.gif",new Spell("invisibility", "Invisibilite", "Invisibility", "./sons/magic_spell_casting.wav","./images/sorts/1.gif")));
			ecritMagiqueCatalogue.add(new EcritMagique(false,"grimoire","Grimoire","Spellbook","EcritMagique",true,"./images/ecritsmagiques/grim12.gif",new Spell("invisibility", "Invisibilite", "Invisibility", "./sons/magic_spell_casting.wav","./images/sorts/1.gif")));
		return ecritMagiqueCatalogue;
	}
	

	
	
	//---------------------------------------------------------------------------------------------
	//CREATURES
	//--------------
	
	public static ArrayList creationBestiaire(Monde monde)
	{
		// Every creature template takes monde when constructed, so the bestiary is rebuilt for
		// each call; the three creature generators call this each time and then filter the result
		// by level, aquatic flag, class id or environment.
		ArrayList bestiaire= new ArrayList();
			
			bestiaire.add(new UndeadCategory(monde, false,"lesser skeleton", "Un squelette","A skeleton", true, "Creature", true, "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav"));	
			bestiaire.add(new UndeadCategory(monde, false,"lesser zombi", "Un zombi","A zombi", true, "Creature", true, "./images/creatures/undead/zombie.gif", "./images/creatures/corpse.gif", "./sons/zombi.wav"));
			bestiaire.add(new UndeadCategory(monde, false,"lesser ghost", "Un spectre","A ghost", true, "Creature", true, "./images/creatures/undead/spectrevert.gif", "./images/creatures/bones.gif", "./sons/ghost.wav"));
			bestiaire.add(new UndeadCategory(monde, false,"undeaddragon", "Un dragon mort vivant","An undead dragon", true, "Creature", true, "./images/creatures/undead/undeaddragon.gif", "./images/creatures/bones.gif", "./sons/demonlord.wav"));
			bestiaire.add(new UndeadCategory(monde, false,"mummy", "Une momie","A mummy", true, "Creature", true, "./images/creatures/undead/mummy.gif", "./images/creatures/bones.gif", "./sons/mummy.wav"));			
			
			bestiaire.add(new GoblinoidCategory(monde, false,"lesser orc", "Un orc","An orc", true, "Creature", true, "./images/creatures/goblinoid/orc1.gif", "./images/creatures/corpse.gif", "./sons/monster_orcish_snarl.wav"));	
			bestiaire.add(new GoblinoidCategory(monde, false,"gobelin", "Un gobelin","A goblin", true, "Creature", true, "./images/creatures/goblinoid/orc2.gif", "./images/creatures/corpse.gif", "./sons/goblin.wav"));
			
			bestiaire.add(new CritterCategory(monde, false,"bat", "Une chauve souris","A bat", true, "Creature", true, "./images/creatures/critter/bat.gif", "./images/creatures/corpse.gif", "./sons/rats.wav"));	
			bestiaire.add(new CritterCategory(monde, false,"bug", "Un cafard geant","A giant bug", false, "Creature", true, "./images/creatures/critter/cafard.gif", "./images/creatures/corpse.gif", "./sons/insect.wav"));	
			bestiaire.add(new CritterCategory(monde, false,"rat", "Un rat","A rat", false, "Creature", true, "./images/creatures/critter/rat2.gif", "./images/creatures/corpse.gif", "./sons/rats.wav"));	
			bestiaire.add(new CritterCategory(monde, false,"giantbat", "Une chauve souris geante","A giant bat", true, "Creature", true, "./images/creatures/critter/giantbat.gif", "./images/creatures/corpse.gif", "./sons/bat.wav"));	
			bestiaire.add(new CritterCategory(monde, false,"escargotgeant", "Un escargot geant","A giant snail", true, "Creature", true, "./images/creatures/critter/escargot.gif", "./images/creatures/corpse.gif", "./sons/slime.wav"));	
			
			bestiaire.add(new DragonCategory(monde, false,"dragonancientgreen", "Un dragon vert ancien","An old green dragon", true, "Creature", true, "./images/creatures/dragon/d10.gif", "./images/creatures/corpse.gif", "./sons/demonlord.wav"));	
			bestiaire.add(new DragonCategory(monde, false,"dragonancientblack", "Un dragon noir ancien","An old black dragon", true, "Creature", true, "./images/creatures/dragon/d4.gif", "./images/creatures/corpse.gif", "./sons/demonlord.wav"));		
			bestiaire.add(new DragonCategory(monde, false,"dragonancientlordred", "Un seigneur dragon rouge","An old red dragon lord", true, "Creature", true, "./images/creatures/dragon/d1.gif", "./images/creatures/corpse.gif", "./sons/demonlord.wav"));		
			bestiaire.add(new DragonCategory(monde, false,"dragonancientred", "Un dragon rouge ancient","An old red dragon", true, "Creature", true, "./images/creatures/dragon/d5.gif", "./images/creatures/corpse.gif", "./sons/demonlord.wav"));				
			
			bestiaire.add(new AnimalCategory(monde, false,"evilfrog", "Une grenouille geante","A giant frog", true, "Creature", true, "./images/creatures/animal/evilfrog.gif", "./images/creatures/corpse.gif", "./sons/frog.wav"));	
			bestiaire.add(new AnimalCategory(monde, false,"wolf", "Un loup","A wolf", false, "Creature", true, "./images/creatures/animal/wolf.gif", "./images/creatures/corpse.gif", "./sons/wolf.wav"));		
			bestiaire.add(new AnimalCategory(monde, false,"warg", "Un warg","A warg", true, "Creature", true, "./images/creatures/animal/warg.gif", "./images/creatures/corpse.gif", "./sons/wolf.wav"));		
			bestiaire.add(new AnimalCategory(monde, false,"sheep", "Un mouton","A sheep", false, "Creature", true, "./images/creatures/animal/sheep.gif", "./images/creatures/corpse.gif", "./sons/sheep.wav"));	
			bestiaire.add(new AnimalCategory(monde, false,"dog", "Un chien","A dog", false, "Creature", true, "./images/creatures/animal/dog.gif", "./images/creatures/corpse.gif", "./sons/dog.wav"));	
			bestiaire.add(new AnimalCategory(monde, false,"piranha", "Un piranha","A piranha", true, "Creature", true, "./images/creatures/animal/piranha.gif", "./images/creatures/corpse.gif", "./sons/nage.wav"));	
			
			bestiaire.add(new CthulianCategory(monde, false,"tentaclesphere", "Une chose tentaculaire","A tentacles thing", true, "Creature", true, "./images/creatures/cthulian/tentaclesphere.gif", "./images/creatures/corpse.gif", "./sons/scorpion.wav"));		
			bestiaire.add(new CthulianCategory(monde, false,"stellarlarva", "Une larve stellaire","A stellar larva", true, "Creature", true, "./images/creatures/cthulian/stellarlarva.gif", "./images/creatures/corpse.gif", "./sons/stormend.wav"));	
			
			bestiaire.add(new DemonCategory(monde, false,"balrog", "Un balrog","A balrog", true, "Creature", true, "./images/creatures/demon/balrog.gif", "./images/creatures/corpse.gif", "./sons/balrog.wav"));
			
			bestiaire.add(new ElementalCategory(monde, false,"smallwaterelemental", "Un elementaire d eau","A water elemental", true, "Creature", true, "./images/creatures/elemental/waterelemental.gif", "./images/creatures/corpse.gif", "./sons/waterel.wav"));	
			
			bestiaire.add(new HumanoidCategory(monde, false,"troll", "Un troll","A troll", true, "Creature", true, "./images/creatures/humanoid/trollgreat.gif", "./images/creatures/corpse.gif", "./sons/demonlord.wav"));	
						
			bestiaire.add(new Monster_Category(monde, false,"swampmonster", "Un monstre du marais","A swamp monster", true, "Creature", true, "./images/creatures/monsters/swampmonster1.gif", "./images/creatures/corpse.gif", "./sons/horror020.wav"));		

			bestiaire.add(new Faerie_Category(monde, false,"eviltree", "Un arbre maléfique", "An Evil Tree", true, "Creature", true, "./images/creatures/faerie/killerTreeTALL.gif", "./images/vegetation/arbremortCasse.gif", "./sons/gravel.wav"));				

		return bestiaire;
	}

	//PIEGES
	//------------
	
	
	public static ArrayList creationPiegesCatalogue(Monde monde)
	{
		// Four trap templates built with identical numeric and boolean settings; genePiege reuses
		// those same settings for every placed trap and takes only the modele, names, tile and
		// activation sound from the pick.
		ArrayList piegesCatalogue= new ArrayList();
			piegesCatalogue.add(new Piege(monde, true, 0,0,true,0,false, "explosivetrap", "Mine", "Exploding trap", "Piege", false, "./images/pieges/piegeskull.gif", "./sons/explosion.wav"));
			piegesCatalogue.add(new Piege(monde, true, 0,0,true,0,false, "teleporttrap", "Teleporteur", "Teleport trap", "Piege", false, "./images/pieges/piegeteleport.gif", "./sons/teleport.wav"));
			piegesCatalogue.add(new Piege(monde, true, 0,0,true,0,false, "piketrap", "Piege a pieux", "Impaling trap", "Piege", false, "./images/pieges/piketrap.gif", "./sons/hit_pierce.wav"));
			piegesCatalogue.add(new Piege(monde, true, 0,0,true,0,false, "trou", "Un trou", "A hole", "Piege", false, "./images/pieges/trou.gif","./sons/fall_down_level.wav"));
		return piegesCatalogue;
	}

	//CONTENANTS
	//----------------
	
	public static ArrayList creationContenantCatalogue(Monde monde)
	{
		ArrayList contenantsCatalogue= new ArrayList();
			// As geneContenant's copy shows, the last four arguments are read back as closed tile,
			// open tile, opening sound and closing sound; the alchemy table passes the same image
			// for both tiles.
			contenantsCatalogue.add(new Contenant(monde, true,true,false,0,false, false, "coffrestandard","Un coffre", "A chest", true,"./images/contenant/coffrestandardferme.gif", "./images/contenant/coffrestandardouvert.gif",  "./sons/oldedoor_open.wav","./sons/oldedoor_close.wav")); 
			contenantsCatalogue.add(new Contenant(monde, true,false,true,0,true, false, "alchemytable","Table Alchimie", "An Alchemy table", true,"./images/mobiliers/tableAlchimie.gif", "./images/mobiliers/tableAlchimie.gif",  "./sons/door_open.wav","./sons/door_close.wav")); 
		return contenantsCatalogue;
	}
	//---------------------------------------------------------------------------------------------
	//ARMES
	//--------------
	
	public static ArrayList creationArmesCatalogue()
	{
		// Eleven weapon templates, all created with a bonus of 0; bonus and curse are set only on
		// the copies made by geneArme and gene1_Arme.
		ArrayList armesCatalogue= new ArrayList();
		
			armesCatalogue.add(new Arme(false,"fourche","Une fourche","Fork",0,"Objet",true,"./images/weapons/fourche.gif"));	
			
			//armis nobilis
			armesCatalogue.add(new Arme(false,"longsword","Une epee longue","Longsword",0,"Objet",true,"./images/weapons/longSword.gif"));	
			//armis parvus
			armesCatalogue.add(new Arme(false,"dagger","Une dague","Dagger",0,"Objet",true,"./images/weapons/tinydagger.gif"));	
			//ARMIS ACERIS
			armesCatalogue.add(new Arme(false, "battleaxe","Hache de guerre", "Battleaxe", 0, "Objet", true, "./images/weapons/battleaxe.gif"));
			armesCatalogue.add(new Arme(false, "flail","Fleau", "Flail", 0, "Objet", true, "./images/weapons/flail.gif"));	
			//ARMIS MALLEUS
			armesCatalogue.add(new Arme(false,"warhammer","Marteau de guerre","Warhammer",0,"Objet",true,"./images/weapons/hammer.gif"));	
			//ARMIS  VULGARIS
			armesCatalogue.add(new Arme(false,"mace","Masse d arme","Mace",0,"Objet",true,"./images/weapons/mace.gif"));
			//HASTA POLI
			armesCatalogue.add(new Arme(false,"polearm","Arme d hast","Polearm",0,"Objet",true,"./images/weapons/polearm.gif"));
			armesCatalogue.add(new Arme(false, "quarterstaff","Baton", "Quarterstaff", 0, "Objet", true, "./images/weapons/quarterstaff.gif"));										
			//PARVUS ACERIS
			armesCatalogue.add(new Arme(false,"shortaxe","Hache courte","Shortaxe",0,"Objet",true,"./images/weapons/shortaxe.gif"));	
			//GLADIUS PARVUS
			armesCatalogue.add(new Arme(false,"shortsword","Epee courte","Shortsword",0,"Objet",true,"./images/weapons/shortsword.gif"));
			
		return armesCatalogue;
	}	
	
//---------------------------------------------------------------------------------------------
	//ARMURES
	//--------------
	
	public static ArrayList creationArmuresCatalogue()
	{
		// Four armour templates from soft leather to plate, all with bonus 0; geneArmure and
		// gene1_Armure pick by uniform index, so each comes up one time in four.
		ArrayList armuresCatalogue= new ArrayList();
			
			armuresCatalogue.add(new Armure(false,"softleather","Armure de cuir","Soft leather armor",0,"Objet",true,"./images/armors/leatherArmor.gif"));	
			armuresCatalogue.add(new Armure(false,"hardleather","Armure de cuir bouilli","Hard leather armor",0,"Objet",true,"./images/armors/hardleather.gif"));	
			armuresCatalogue.add(new Armure(false,"mail","Cotte de mailles","Mail armor",0,"Objet",true,"./images/armors/mail.gif"));	
			armuresCatalogue.add(new Armure(false,"plate","Armure de plaques","Plate Armor",0,"Objet",true,"./images/armors/plate.gif"));	
			
		return armuresCatalogue;
	}		
	
	//---------------------------------------------------------------------------------------------
	//OUTILS
	//--------------
	
	public static ArrayList creationOutilCatalogue()
	{
		// Eight tool templates. geneOutil reads getPeutEclairer on the picked template to decide
		// whether a copy may be lit, and equiperCreatureOutil reads getUseAsWeapon on the copy to
		// decide whether it can be wielded.
		ArrayList outilsCatalogue= new ArrayList();
			outilsCatalogue.add(new Outil(false,"rock","Caillou","Rock",0,"Objet",true,"./images/special/caillou.gif"));
			outilsCatalogue.add(new Outil(false, "pickingtools","Outils de crochetage", "Picking tools", 0, "Objet", true, "./images/outils/pickingtools.gif"));										
			outilsCatalogue.add(new Outil(false, "pioche","Pioche", "Pick", 0, "Objet", true, "./images/outils/pioche.gif"));										
			outilsCatalogue.add(new Outil(false, "chandelier","Un chandelier", "Candlestick", 0, "Objet", true, "./images/outils/chandelier.gif"));										
			outilsCatalogue.add(new Outil(false, "torche","Une torche", "Torch", 0, "Objet", true, "./images/outils/torche.gif"));										
			outilsCatalogue.add(new Outil(false, "lanterne","Une lanterne", "Lantern", 0, "Objet", true, "./images/outils/lanterne.gif"));										
			outilsCatalogue.add(new Outil(false, "oilflask", "Flasque d huile", "Oil flask", 0, "Objet", true, "./images/outils/oilflask.gif"));											
			outilsCatalogue.add(new Outil(false, "pelle","Une pelle", "Shovel", 0, "Objet", true, "./images/outils/pelle.gif"));											
		return outilsCatalogue;
	}	

	//---------------------------------------------------------------------------------------------
	//COMESTIBLES
	//--------------
	
	public static ArrayList creationComestibleCatalogue()
	{
		// Nineteen entries: five Nourriture followed by fourteen Boisson, the fountain among them.
		// A uniform index pick lands on a Boisson 14 times in 19. Several potions share the
		// display names "potion" and differ only by modele and tile.
		ArrayList comestiblesCatalogue= new ArrayList();
			comestiblesCatalogue.add(new Nourriture(false,"mushroom","champignon","mushroom","Comestible",true,"./images/comestible/champivert.gif"));	
			comestiblesCatalogue.add(new Nourriture(false,"ration","ration","ration","Comestible",true,"./images/comestible/ration1.gif"));	
			comestiblesCatalogue.add(new Nourriture(false,"potiron","potiron","pumpkin","Comestible",true,"./images/comestible/potiron.gif"));	
			comestiblesCatalogue.add(new Nourriture(false,"pomme","pomme","apple","Comestible",true,"./images/comestible/pomme.gif"));	
			comestiblesCatalogue.add(new Nourriture(false,"poire","poire","pear","Comestible",true,"./images/comestible/poire.gif"));	
			
			comestiblesCatalogue.add(new Boisson(false,"lesserhealingpotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));	
			comestiblesCatalogue.add(new Boisson(false,"mediumhealingpotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));	
			comestiblesCatalogue.add(new Boisson(false,"majorhealingpotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));	
		
			comestiblesCatalogue.add(new Boisson(false,"lesserpoison","potion","potion","Comestible",true,"./images/comestible/potionjaune.gif"));	
			comestiblesCatalogue.add(new Boisson(false,"mediumpoison","potion","potion","Comestible",true,"./images/comestible/potionjaune.gif"));	
			comestiblesCatalogue.add(new Boisson(false,"majorpoison","potion","potion","Comestible",true,"./images/comestible/potionjaune.gif"));		
			comestiblesCatalogue.add(new Boisson(false,"speedpotion","potion","potion","Comestible",true,"./images/comestible/potionviolette.gif"));		
			comestiblesCatalogue.add(new Boisson(false,"slowpotion","potion","potion","Comestible",true,"./images/comestible/potionrose.gif"));		
			comestiblesCatalogue.add(new Boisson(false,"fountain","Fontaine","Fountain","Comestible",true,"./images/comestible/fountain.gif"));
			
			comestiblesCatalogue.add(new Boisson(false,"lessermanapotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));	
			comestiblesCatalogue.add(new Boisson(false,"mediummanapotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));	
			comestiblesCatalogue.add(new Boisson(false,"majormanapotion","potion","potion","Comestible",true,"./images/comestible/potionrouge.gif"));	
		
			comestiblesCatalogue.add(new Boisson(false,"confusionpotion","potion","potion","Comestible",true,"./images/comestible/potion6.gif"));	
			comestiblesCatalogue.add(new Boisson(false,"hallucinationpotion","potion","potion","Comestible",true,"./images/comestible/potion6.gif"));	

		return comestiblesCatalogue;
	}

	//---------------------------------------------------------------------------------------------
	//ACTIVABLES
	//-------------

	public static ArrayList creationActivableCatalogue()
	{
		// Each call builds new Activable objects, each given its own empty ArrayList, so changing
		// one returned entry never affects the entries of another call.
		ArrayList activableCatalogue = new ArrayList();
			activableCatalogue.add(new Activable(39,82,new ArrayList(), "", true, 0,false, "teleporteurFixe", "Un teleporteur activable", "A usable teleporter", "Activable", true, "./images/activable/teleporteuractivable.gif", "./images/activable/teleporteuractivable.gif", "./sons/detect.wav"));			
			activableCatalogue.add(new Activable(29,38,new ArrayList(), "", true, 75,false, "levierPorte", "Un levier",  "A lever","Activable", true, "./images/activable/levierON.gif", "./images/activable/levierOFF.gif",  "./sons/get.wav")); 
		return activableCatalogue;
	}	
		
	//---------------------------------------------------------------------------------------------
	//OBSTACLES
	//----------
	
	public static ArrayList creationObstacleCatalogue()
	{
		// Sixteen entries: one tree, five walls and ten fence pieces. The fences share the modele
		// "fence" and differ only by tile, so a uniform index pick over this list lands on a fence
		// ten times in sixteen.
		ArrayList obstacleCatalogue= new ArrayList();
			//categorie trees
			obstacleCatalogue.add(new Arbre(false, "mediumtree", "Un arbre","A tree", "Obstacle", true, "./images/vegetation/t22.gif", "./images/vegetation/arbremortCasse.gif"));
			//categorie deco
			obstacleCatalogue.add(new Wall(false, "statue", "statue", "statue", "Obstacle", true, "./images/deco/s3b.gif", "./images/walls/rocks.gif"));
			//categorie special
			obstacleCatalogue.add(new Wall(false, "colonne", "colonne", "column", "Obstacle", true, "./images/special/pillar.gif", "./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "standardwall", "Un mur", "A wall", "Obstacle", true, "./images/walls/roomWall11.gif", "./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "indestructiblewall", "Mur incassable", "Unbreakable wall", "Obstacle", true, "./images/walls/roomWall11.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "boulder", "Un rocher", "A boulder", "Obstacle", true, "./images/special/boulder.gif","./images/walls/rocks.gif"));
			
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence1.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence2.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence3.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence4.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence5.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence6.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence7.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence8.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence9.gif","./images/walls/rocks.gif"));
			obstacleCatalogue.add(new Wall(false, "fence", "Une barrière", "A fence", "Obstacle", true, "./images/walls/fence/fence10.gif","./images/walls/rocks.gif"));
		return obstacleCatalogue;
	}	
	
	//ESCALIERS
	//------------
	
	public static ArrayList creationEscalierCatalogue()
	{
		// Two stair templates, down first then up; their modele strings differ only in the DOWN/UP
		// suffix.
		ArrayList escalierCatalogue= new ArrayList();
			escalierCatalogue.add(new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down stair", "Escalier", true, "./images/escaliers/escalierdown.gif"));
			escalierCatalogue.add(new Escalier(false, "standardstairUP", "Un escalier vers le haut", "Up stair", "Escalier", true, "./images/escaliers/escalierup.gif"));
		return escalierCatalogue;
	}
	
	//PASSAGES
	//--------------

	public static ArrayList creationPassageCatalogue()
	{
		ArrayList passageCatalogue= new ArrayList();
			passageCatalogue.add(new Passage(false, "pontbois", "pont en bois", "wood bridge", "Passage", true, "./images/passage/pontB3.gif","./images/walls/rocks.gif")); 
		return passageCatalogue;
	}	
	
	//GATE
	//--------------

	public static ArrayList creationGateCatalogue() 
	{
		// Seven gate templates: windows pass 30 and doors 75 as their numeric argument. The two
		// "grille" entries share one modele and differ only in their closed and open tiles.
		ArrayList gateCatalogue= new ArrayList();
			gateCatalogue.add(new Gate("Une fenetre", "A window", false,30,false,false,"standardwindow", true,"./images/doors/roomWindow31.gif","./images/doors/roomWindow0.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));  			
			gateCatalogue.add(new Gate("Une porte", "A door", false,75,false,false,"standarddoor", true, "./images/doors/door31.gif", "./images/doors/openDoor31.gif","./images/walls/w9.gif", "./sons/door_open.wav","./sons/door_close.wav"));   			

			gateCatalogue.add(new Gate("Une fenetre incassable impossible à ouvrir", "An unbreakable window that can't be opened",false,30,false,false,"indestructible_sealedwindow", true, "./images/doors/roomWindow31.gif", "./images/doors/roomWindow0.gif", "./images/walls/w9.gif", "./sons/door_open.wav","./sons/door_close.wav"));   
			gateCatalogue.add(new Gate("Une fenetre incassable", "An unbreakable window", false,30,false,false,"indestructiblewindow", true, "./images/doors/roomWindow31.gif", "./images/doors/roomWindow0.gif", "./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));   			
			gateCatalogue.add(new Gate("Une porte incassable", "An unbreakable door",false,75,false,false,"indestructibleddoor", true, "./images/doors/door31.gif", "./images/doors/openDoor31.gif","./images/walls/w9.gif" , "./sons/door_open.wav","./sons/door_close.wav"));   
			gateCatalogue.add(new Gate("Un portail","A gate",true,30,false,false,"grille",true,"./images/doors/portailferme2.gif","./images/doors/portailouvert2.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));
			gateCatalogue.add(new Gate("Un portail","A gate",true,30,false,false,"grille",true,"./images/doors/portailferme.gif","./images/doors/portailouvert.gif","./images/walls/w9.gif","./sons/door_open.wav","./sons/door_close.wav"));

		return gateCatalogue;
	}
	
		//TERRAINS

	public static ArrayList creationWaterCatalogue()
	{
		ArrayList waterCatalogue= new ArrayList();
		// Single water template, built with the same tile for both of its image arguments.
		waterCatalogue.add(new Water("water", "eau", "water", "Water", true, "./images/surfaces/water1.gif","./images/surfaces/water1.gif"));
		return waterCatalogue;
	}
	
	public static ArrayList creationSurfaceCatalogue()
	{
		// Two surfaces: a floor and the crater image. The crater here is a new object on each
		// call, distinct from the shared one returned by getCratere.
		ArrayList surfaceCatalogue= new ArrayList();
		
			//LES SOLS
			surfaceCatalogue.add(new SurfacePlus(true,"./images/surfaces/floor33.gif"));	
		
			//LES CRATERES
			surfaceCatalogue.add(new SurfacePlus(true,"./images/surfaces/impact.gif"));	
			
		return surfaceCatalogue;
	}
	
	public static ArrayList creationVraiVideCatalogue()
	{
		ArrayList vraiVideCatalogue= new ArrayList();
		// One VraiVide template, new on each call.
		vraiVideCatalogue.add(new VraiVide());
		return vraiVideCatalogue;
	}	
	
	public static ArrayList creationEcritsCatalogue()
	{
		ArrayList ecritsCatalogue= new ArrayList();
			// Each entry holds its text in French then English; the sign's text contains embedded
			// \n line breaks.
			ecritsCatalogue.add(new Ecrit(false, "standardpierretombale", "Une pierre tombale", "A tombstone", "Ecrit", true, "./images/ecrits/pierretombale.gif", "Ci-git Gary Gygax", "Gary Gygax"));
			ecritsCatalogue.add(new Ecrit(false, "pancarte", "Un ecriteau", "A sign", "Ecrit", true, "./images/ecrits/grossepancarte.gif", "Bienvenue dans CryptRL\nPrenez connaissance des raccourcis (shift ?)\nAu nord: une demeure abandonnee","Welcome to CryptRL\nPlease read the shortcuts (shift ?)\nNorth: a house"));
		return ecritsCatalogue;
	}
	
		//-------------
		//----------------------------------------------------------------------------
		//-----------------------------------------------------------------------------------------
		//CARACTERISTIQUES
		//------------------
	
	public static int rDiff(Monde monde)
	{
		// Random value from 1 to 20 times the world danger: for danger 2, Math.random()*40
		// truncates to 0..39 and the +1 gives 1..40. With danger 0 the product is 0 and the result
		// is always 1; below 0 it can be lower.
		return (int)(Math.random()*((monde.calculDanger())*20))+1; 
	}	
	
	public static int rBonus(Monde monde)
	{
		// Bonus from 1 to danger-3: danger 6 gives Math.random()*3, truncated to 0..2, so 1..3. At
		// danger 2 or 3 the result is always 1, and from danger 1 downward it can reach 0 or less;
		// geneArme, geneArmure and geneOutil clamp negatives to 0.
		return (int)(Math.random()*((monde.calculDanger()-3)))+1; 
	}	
	
	
	public static boolean notOutOfBounds(int x, int y)
	{
		// Accepts only cells with both coordinates in 11..88 inclusive, so (11,88) passes while
		// (10,50) and (89,20) fail. Any grid given to the generators must have at least 89 cells
		// on each axis for accepted coordinates to be valid indexes.
		boolean rep=true;
		if(x<11){rep=false;}
		if(y<11){rep=false;}		
		if(x>88){rep=false;}
		if(y>88){rep=false;}	
		return rep;
	}		
	
		//-------------
		//----------------------------------------------------------------------------
		//-----------------------------------------------------------------------------------------
		//GENERATION
		//------------------

	public static void geneObstacles(ArrayList[][] grille, int proba, int nbrObjetsMax, int coorX, int coorY, int etendueX, int etendueY)
	{
		// A fresh pool on each call; the picked template is only read, never placed.
		ArrayList obstacleChoisisCatalogue=creationObstacleChoisisCatalogue();
		// Roll from 1 to 100: Math.random()*100 is below 100, and adding 1 then truncating gives
		// 1..100. With proba 70 the block runs for rolls 71..100, a 30% chance; proba 100 or more
		// never runs it, and proba 0 or less always does.
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			// Attempt count from 0 to nbrObjetsMax-1: a maximum of 5 gives 0..4, and a draw of 0
			// skips the loop entirely.
			nbrObjets= (int)(Math.abs(Math.random()*nbrObjetsMax));
			// The loop stops only when the count reaches exactly 0. The count starts at zero or
			// above and drops by one per pass, so the loop always ends.
			while(!(nbrObjets==0))
			{
				// Offsets run from 1 to etendueX and 1 to etendueY, so cells start one past the
				// corner: coorX 20 with etendueX 10 gives columns 21..30, never column 20.
				int xp = (int)(Math.abs((Math.random()*etendueX))+1);
				int yp = (int)(Math.abs((Math.random()*etendueY))+1);
				
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				// Cells outside 11..88 are skipped silently, but the attempt still uses up one
				// unit of the count.
				if(notOutOfBounds(coorX+xp, coorY+yp))
				{
					objet = (Entite)(obstacleChoisisCatalogue.get((int)(Math.abs(Math.random()*obstacleChoisisCatalogue.size()))));
				 	// A new Wall is built from the template's fields, so every placed obstacle is
				 	// its own object. It is appended to the cell's list, alongside whatever the
				 	// cell already holds.
				 	grille[coorX+xp][coorY+yp].add(new Wall(false, objet.getModele(), objet.getNom(), objet.getNomE(), "Obstacle", true, objet.getTileStr(), objet.getTileStrCasse()));	
				}		
				nbrObjets=nbrObjets-1;
			}
		}
	}	
	

	public static void genePiege(Monde monde,ArrayList[][] grille, int proba, int nbrObjetsMax, int coorX, int coorY, int etendueX, int etendueY)
	{
		// Same roll, count and placement rules as geneObstacles; the trap pool needs monde because
		// each Piege is constructed with it.
		ArrayList piegesCatalogue=creationPiegesCatalogue(monde);
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			nbrObjets= (int)(Math.abs(Math.random()*nbrObjetsMax));
			while(!(nbrObjets==0))
			{
				int xp = (int)(Math.abs((Math.random()*etendueX))+1);
				int yp = (int)(Math.abs((Math.random()*etendueY))+1);
				
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				
				if(notOutOfBounds(coorX+xp, coorY+yp))
				{
					objet = (Entite)(piegesCatalogue.get((int)(Math.abs(Math.random()*piegesCatalogue.size()))));
				 	// Only the modele, names, tile and activation sound come from the pick; the
				 	// other arguments are the fixed values also used in creationPiegesCatalogue.
				 	grille[coorX+xp][coorY+yp].add(new Piege(monde, true, 0,0,true,0,false, objet.getModele(), objet.getNom(), objet.getNomE(), "Piege", false, objet.getTileStr(),objet.getSonActivation()));	
				}				
				nbrObjets=nbrObjets-1;
			}
		}
	}	
	
	
	public static void geneContenant(Monde monde, ArrayList[][] grille, int proba, int nbrObjetsMax, int coorX, int coorY, int etendueX, int etendueY)
	{
		// Same roll, count and placement rules as geneObstacles, over the container pool.
		ArrayList contenantsCatalogue=creationContenantCatalogue(monde);
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			nbrObjets= (int)(Math.abs(Math.random()*nbrObjetsMax));
			while(!(nbrObjets==0))
			{
				int xp = (int)(Math.abs((Math.random()*etendueX))+1);
				int yp = (int)(Math.abs((Math.random()*etendueY))+1);
				
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				
				if(notOutOfBounds(coorX+xp, coorY+yp))
				{ 
					objet = (Entite)(contenantsCatalogue.get((int)(Math.abs(Math.random()*contenantsCatalogue.size()))));
				 	// Every placed container is rebuilt with the chest entry's leading flag
				 	// values; only the modele, names, tiles and sounds come from the pick.
				 	grille[coorX+xp][coorY+yp].add(new Contenant(monde, true,true,false,0,false, false, objet.getModele(),objet.getNom(), objet.getNomE(), true, objet.getTileFerme(),objet.getTileOuvert(),objet.getSonOuverture(),objet.getSonFermeture()));	
				}
				nbrObjets=nbrObjets-1;
			}
		}
	}	

	
	public static void geneEcritMagique(ArrayList[][] grille, int proba, int nbrObjetsMax, int coorX, int coorY, int etendueX, int etendueY)
	{
		// Builds both the book pool and the spell pool, since each placed item pairs one random
		// template with one separately drawn random spell.
		ArrayList ecritMagiqueCatalogue=creationEcritMagiqueCatalogue();
		ArrayList sortCatalogue=creationSortCatalogue();
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			nbrObjets= (int)(Math.abs(Math.random()*nbrObjetsMax));
			// Reassigned on every accepted placement before use, so no tile carries over between
			// items.
			String tileStr="";
			while(!(nbrObjets==0))
			{
				int xp = (int)(Math.abs((Math.random()*etendueX))+1);
				int yp = (int)(Math.abs((Math.random()*etendueY))+1);
				
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				
				if(notOutOfBounds(coorX+xp, coorY+yp))
				{ 
					objet = (Entite)(ecritMagiqueCatalogue.get((int)(Math.abs(Math.random()*ecritMagiqueCatalogue.size()))));
					// Drawn separately from the template: any of the eleven spells can land on
					// either a scroll or a spellbook.
					objet2 = (Entite)(sortCatalogue.get((int)(Math.abs(Math.random()*sortCatalogue.size()))));
					
					// Tile chosen by modele: a "magicscroll" pick gets scroll1 or scroll2;
					// anything else gets grim1 through grim30, since Math.random()*30 truncates to
					// 0..29 and is shifted by one. The template's own tile is discarded.
					if( (objet.getModele().compareTo("magicscroll")==0))
					{
						tileStr="./images/ecritsmagiques/scroll"+(new Integer((int)Math.abs((Math.random()*2))+1)).toString()+".gif";
					}else{tileStr="./images/ecritsmagiques/grim"+(new Integer((int)Math.abs((Math.random()*30))+1)).toString()+".gif";;}					
					// The cast to Spell relies on every entry of creationSortCatalogue being a
					// Spell, which holds for the list as built.
					grille[coorX+xp][coorY+yp].add(new EcritMagique(false, objet.getModele(), objet.getNom(), objet.getNomE(), "EcritMagique", true, tileStr, (Spell)objet2));
				}
				nbrObjets=nbrObjets-1;
			}
		}
	}	
	
	
	///ARME ARMURE OUTIL
	///-------------
	
	public static void geneArme(Monde monde,ArrayList[][] grille, int proba, int nbrObjetsMax, int coorX, int coorY, int etendueX, int etendueY)
	{
		// Same roll, count and placement rules as geneObstacles, over the weapon pool.
		ArrayList armesCatalogue=creationArmesCatalogue();
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			nbrObjets= (int)(Math.abs(Math.random()*nbrObjetsMax));
			while(!(nbrObjets==0))
			{
				int xp = (int)(Math.abs((Math.random()*etendueX))+1);
				int yp = (int)(Math.abs((Math.random()*etendueY))+1);
				
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp, coorY+yp))
				{
					objet = (Entite)(armesCatalogue.get((int)(Math.abs(Math.random()*armesCatalogue.size()))));	
					// Bonus follows world danger through rBonus and is clamped to at least 0; at
					// danger 7 it is 1..4.
					int bonusM = rBonus(monde);
					if(bonusM<0){bonusM=0;}
					Arme ar=new Arme(false, objet.getModele(), objet.getNom(), objet.getNomE(),bonusM,"Objet",true, objet.getTileStr());
					// A separate 1..100 roll; values 81..100 curse the weapon, a 20% chance that
					// does not depend on the bonus.
					if( (((int)(Math.random()*100+1))> 80)){ar.setCursed(true);}
					grille[coorX+xp][coorY+yp].add(ar);
				}
				nbrObjets=nbrObjets-1;
			}
		}
	}

	public static void geneArmure(Monde monde, ArrayList[][] grille, int proba, int nbrObjetsMax, int coorX, int coorY, int etendueX, int etendueY)
	{
		// Same roll, count and placement rules as geneObstacles, over the armour pool.
		ArrayList armuresCatalogue=creationArmuresCatalogue();
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			nbrObjets= (int)(Math.abs(Math.random()*nbrObjetsMax));
			while(!(nbrObjets==0))
			{
				int xp = (int)(Math.abs((Math.random()*etendueX))+1);
				int yp = (int)(Math.abs((Math.random()*etendueY))+1);
				
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				
				if(notOutOfBounds(coorX+xp, coorY+yp))
				{
					objet = (Entite)(armuresCatalogue.get((int)(Math.abs(Math.random()*armuresCatalogue.size()))));	
					// Same danger-based bonus, clamp and 20% curse roll as geneArme, applied to an
					// Armure copy.
					int bonusM = rBonus(monde);
					if(bonusM<0){bonusM=0;}
					Armure ar=new Armure(false, objet.getModele(), objet.getNom(), objet.getNomE(),bonusM,"Objet",true, objet.getTileStr());
					if( (((int)(Math.random()*100+1))> 80)){ar.setCursed(true);}
					grille[coorX+xp][coorY+yp].add(ar);
				}
				nbrObjets=nbrObjets-1;
			}
		}
	}
	
	public static void geneOutil(Monde monde, ArrayList[][] grille, int proba, int nbrObjetsMax, int coorX, int coorY, int etendueX, int etendueY)
	{
		// Same roll, count and placement rules as geneObstacles, over the tool pool.
		ArrayList outilsCatalogue=creationOutilCatalogue();
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			nbrObjets= (int)(Math.abs(Math.random()*nbrObjetsMax));
			while(!(nbrObjets==0))
			{
				int xp = (int)(Math.abs((Math.random()*etendueX))+1);
				int yp = (int)(Math.abs((Math.random()*etendueY))+1);
				
				cfX=coorX+1;
				cfY=coorY+1;
				coY=coorY+1;
				if(notOutOfBounds(coorX+xp, coorY+yp))
				{
					objet = (Entite)(outilsCatalogue.get((int)(Math.abs(Math.random()*outilsCatalogue.size()))));	
					// Same danger-based bonus, clamp and 20% curse roll as geneArme, applied to an
					// Outil copy.
					int bonusM = rBonus(monde);
					if(bonusM<0){bonusM=0;}
					Outil outil=new Outil(false, objet.getModele(), objet.getNom(), objet.getNomE(),bonusM,"Objet",true, objet.getTileStr());
					if( (((int)(Math.random()*100+1))> 80)){outil.setCursed(true);}
					// Lit only when the template can give light and a coin flip succeeds:
					// (int)(Math.random()*2) is 0 or 1, so half of such tools are placed already
					// lit. The light check reads the template, not the copy.
					if (objet.getPeutEclairer() && ((int)(Math.abs(Math.random()*(2))))>0 )
					{
						outil.setAlume(true);
					}
					grille[coorX+xp][coorY+yp].add(outil);
				}
				nbrObjets=nbrObjets-1;
			}
		}
	}	

	///COMESTIBLES
	///-------------
	public static void geneComestible(ArrayList[][] grille, int proba, int nbrObjetsMax, int coorX, int coorY, int etendueX, int etendueY)
	{
		// Same roll, count and placement rules as geneObstacles, over the food and drink pool.
		ArrayList comestiblesCatalogue=creationComestibleCatalogue();
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			nbrObjets= (int)(Math.abs(Math.random()*nbrObjetsMax));
			// Reassigned inside each class-id branch before use, so no tile carries over between
			// items.
			String tileStr="";
			while(!(nbrObjets==0))
			{
				int xp = (int)(Math.abs((Math.random()*etendueX))+1);
				int yp = (int)(Math.abs((Math.random()*etendueY))+1);
				
					cfX=coorX+1;
					cfY=coorY+1;
					coY=coorY+1;
				
				if(notOutOfBounds(coorX+xp, coorY+yp))
				{
					objet = (Entite)(comestiblesCatalogue.get((int)(Math.abs(Math.random()*comestiblesCatalogue.size()))));
					// The class-id checks choose which constructor rebuilds the item. A pick
					// matching neither id places nothing but still uses up one unit of the count.
					if(objet.isClassId(81))
					{
						tileStr=objet.getTileStr();
						// Food tiles are re-rolled by French name: champignon gets champi1..5,
						// ration gets ration1..3, and potiron keeps its fixed image. Other foods
						// keep the template tile set just above.
						if(objet.getNom().compareTo("champignon")==0) {tileStr="./images/comestible/champi"+(new Integer((int)Math.abs((Math.random()*5))+1)).toString()+".gif";}	
						if(objet.getNom().compareTo("ration")==0) {tileStr="./images/comestible/ration"+(new Integer((int)Math.abs((Math.random()*3))+1)).toString()+".gif";}		
						if(objet.getNom().compareTo("potiron")==0) {tileStr="./images/comestible/potiron.gif";}		
						grille[coorX+xp][coorY+yp].add(new Nourriture(false, objet.getModele(), objet.getNom(),objet.getNomE(),"Comestible",true,tileStr));		
					}
					if(objet.isClassId(80))
					{	
							// Every drink except the fountain gets a random tile from potion1 to
							// potion17, so a potion's look is not tied to its modele; the fountain
							// keeps its own image.
							tileStr="./images/comestible/potion"+(new Integer((int)Math.abs((Math.random()*17))+1)).toString()+".gif";
							if(objet.getModele().compareTo("fountain")==0) {tileStr="./images/comestible/fountain.gif";}	
							grille[coorX+xp][coorY+yp].add(new Boisson(false, objet.getModele(), objet.getNom(),objet.getNomE(),"Comestible",true,tileStr));
					}	
				}				
				nbrObjets=nbrObjets-1;
			}
		}
	}	
		
		///Gene un MONSTRE
		///---------------
		
		public static Creature geneONECreature_NoIPP(int naturalType, Monde monde, boolean aqua, int type,boolean siNiveau, int niv)
		{
			// Fresh bestiary; the returned creature is one of its entries rather than a clone, and
			// the list is rebuilt on each call, so each call returns a new object.
			ArrayList bestiaire=creationBestiaire(monde);
			ArrayList premiereSelection=new ArrayList();
				for(int i=0;i<bestiaire.size();i=i+1)
				{
					Creature cre=(Creature)bestiaire.get(i);
					// First filter: class id equal to type, same aquatic flag, and natural to
					// environment naturalType. An empty result makes the method return null.
					if (((cre.getClassId()==type)&&(cre.getAquatique()==aqua))&&cre.isNaturalEnvironnement(naturalType))
					{
						premiereSelection.add(cre);
					}
				}
			
			Creature creSel=null;
			// With siNiveau, random draws repeat until one lies in niv-5 < level <= niv+5; for niv
			// 10 that window is levels 6..15. The aquatic test here repeats the first filter and
			// always holds.
			if( siNiveau && (premiereSelection.size()>0))
			{
				boolean aTrouve=false;
				int atMax=0;
				while(!aTrouve)
				{
					int j= (int)(Math.random()*premiereSelection.size());
					creSel=(Creature)premiereSelection.get(j);
					if((creSel.getNiveau()<=(niv+5)&&(creSel.getNiveau()>(niv-5))&&((creSel.getAquatique()==aqua)) )){aTrouve=true;}
					// The cap ends the search after 1001 draws, and the last creature drawn is
					// kept even if its level is outside the window, so a non-null result does not
					// guarantee a level match.
					if(atMax==1000){aTrouve=true;}
					atMax=atMax+1;
				}	
			}else{if(premiereSelection.size()>0) {int j= (int)(Math.random()*premiereSelection.size()); creSel=(Creature)premiereSelection.get(j);}}
			
			// Gear is added only when a creature was found. The weapon comes before the tool, so
			// equiperCreatureOutil can turn a tool into the wielded weapon only when no weapon was
			// given.
			if(creSel!=null)
			{
				equiperCreatureArme(creSel);
				equiperCreatureArmure(creSel);
				equiperCreatureOutil(creSel);
				equiperCreatureComestible(creSel);
			}			
			return creSel;
		}
		
		
		public static void geneCreature_CASES(Monde monde, boolean aqua, ArrayList[][] grille, int proba, ArrayList tabPtsAR)
		{
			ArrayList bestiaire=creationBestiaire(monde);
			// Level window centred on monde.getBaseDanger(): base danger 4 keeps levels above -1
			// and up to 9 whose aquatic flag equals aqua.
			ArrayList selection= new ArrayList();
				for(int x=0;x<bestiaire.size();x=x+1)
					{
						objet=(Entite)bestiaire.get(x);
							if(objet.getNiveau()<=(monde.getBaseDanger()+5)&&(objet.getNiveau()>(monde.getBaseDanger()-5))&&((objet.getAquatique()==aqua)) ){	selection.add(objet);}
					}	
			// Each point of tabPtsAR gets its own 1..100 roll against proba, so with proba 90
			// about one point in ten receives a creature. Points are used directly as grid
			// indexes, so each must already be a valid index into grille.
			for(int i=0;i< tabPtsAR.size();i=i+1)
				{			
					Point ptC=(Point)tabPtsAR.get(i); 	
					int xC=(int)(ptC.getX());
					int yC=(int)(ptC.getY());
					int test = (int)(Math.abs((Math.random()*100)+1));
					if(test>proba)
					{
						if(selection.size()>0)
						{
							Entite or=((Entite)selection.get((int)(Math.abs(Math.random()*selection.size()))));
							Entite clone=null;
							
							// Each placed creature is a clone of the template, with its stored
							// coordinates set to the cell it is added to, so grid position and
							// stored position match.
							clone=or.clonage();
							clone.setCooX(xC);
							clone.setCooY(yC);							
							grille[xC][yC].add(clone);	
						
							// Gear is given after the clone is on the grid and goes to that same
							// object, so the placed creature carries it.
							equiperCreatureArme(clone);
							equiperCreatureArmure(clone);
							equiperCreatureOutil(clone);
							equiperCreatureComestible(clone);
						}				
					}
				}				
		}
		
		
		
		

		public static void geneCreature(Monde monde, boolean aqua, ArrayList[][] grille, int proba, int nbrObjetsMax, int coorX, int coorY, int etendueX, int etendueY)
		{
			// Builds the same level and aquatic selection as geneCreature_CASES, then uses the
			// area rules of geneObstacles instead of a list of points.
			ArrayList bestiaire=creationBestiaire(monde);
			ArrayList selection= new ArrayList();
				for(int x=0;x<bestiaire.size();x=x+1)
					{
						objet=(Entite)bestiaire.get(x);
							if(objet.getNiveau()<=(monde.getBaseDanger()+5)&&(objet.getNiveau()>(monde.getBaseDanger()-5))&&((objet.getAquatique()==aqua)) ){	selection.add(objet);}
					}
					
			int test = (int)(Math.abs((Math.random()*100)+1));
			if(test>proba)
			{
				nbrObjets= (int)(Math.abs(Math.random()*nbrObjetsMax));
				while(!(nbrObjets==0))
				{
					int xp = (int)(Math.abs((Math.random()*etendueX))+1);
					int yp = (int)(Math.abs((Math.random()*etendueY))+1);
					
						cfX=coorX+1;
						cfY=coorY+1;
						coY=coorY+1;
					
					if(notOutOfBounds(coorX+xp, coorY+yp))
					{
						// An empty selection for this danger and aquatic flag leaves every attempt
						// empty while the count still runs down.
						if(selection.size()>0)
						{
							Entite or=((Entite)selection.get((int)(Math.abs(Math.random()*selection.size()))));
							Entite clone=null;
							
							clone=or.clonage();
							
							//then affect a new monster to the tile
							clone.setCooX(coorX+xp);
							// Stored coordinates are set to the exact cell the clone is added to
							// on the next line.
							clone.setCooY(coorY+yp);										
							grille[coorX+xp][coorY+yp].add(clone);	
						
							equiperCreatureArme(clone);
							equiperCreatureArmure(clone);
							equiperCreatureOutil(clone);
							equiperCreatureComestible(clone);
						}						
					}				
					nbrObjets=nbrObjets-1;
				}
			}
		}		
	
	
		
		/////-----------------------------------------------------------------------------------------
		//--UTILITAIRE POUR CREATURE-----
		/////-----------------------------------------------------------------------------------------
		

	public static void equiperCreatureArme(Entite creature)
	{
		// Only creatures that both can handle objects and are sapiens are offered a weapon; all
		// others go straight to tedc.
		if (creature.getPeutManipuler() && creature.getSapiens())
		{
			// With proba 80, gene1_Arme succeeds on rolls 81..100, so an eligible creature is
			// offered a weapon one time in five, with a bonus based on its own level.
			Arme arme=(Arme)gene1_Arme(80, creature.getNiveau());
			// The weapon is kept only if twice the creature's force reaches its weight: force 6
			// accepts weights up to 12. Creatures with class id 154 get the weapon cursed. A kept
			// weapon goes into the equipment list and becomes the equipped weapon.
			if (arme!=null){if (creature.getForce()*2 >= arme.getPoids()){if (creature.isClassId(154)){arme.setCursed(true);}creature.getEquipementVect().add(arme);creature.setArmeEquipe(arme);}}
		}			
		tedc(creature);
	}
	
	public static void equiperCreatureArmure(Entite creature)
	{
		if (creature.getPeutManipuler()&&creature.getSapiens())
		{
			Armure armure=(Armure)gene1_Armure(80, creature.getNiveau());
			// Same rules as the weapon, with three times the force: force 6 accepts armour
			// weighing up to 18.
			if (armure!=null){if (creature.getForce()*3 >= armure.getPoids()){if (creature.isClassId(154)){armure.setCursed(true);}creature.getEquipementVect().add(armure);creature.setArmureEquipe(armure);}}
		}			
		tedc(creature);
	}
	
	public static void equiperCreatureOutil(Entite creature)
	{
		if (creature.getPeutManipuler()&&creature.getSapiens())
		{
			// With proba 50, rolls 51..100 succeed, so an eligible creature is offered a tool half
			// the time.
			Outil outil=(Outil)gene1_Outil(50, creature.getNiveau());
			// A tool is always added to the equipment. It becomes the equipped weapon only when no
			// weapon is equipped yet and it can be used as one, which is why weapons are handed
			// out before tools.
			if (outil!=null){creature.getEquipementVect().add(outil);if (creature.getArmeEquipe()==null && outil.getUseAsWeapon()){creature.setArmeEquipe(outil);tedc(creature);}}
		}
	}
	
	public static void equiperCreatureComestible(Entite creature)
	{
		// No handling or sapiens requirement here; an item is offered half the time and kept only
		// when intelligence is above 3, so intelligence 3 or less discards it.
		Comestible comestible=(Comestible)gene1_Comestible(50, creature.getNiveau());
		if(comestible!=null && creature.getIntelligence()>3)creature.getEquipementVect().add(comestible);
	}
	
	
	
	
	public static int rBonusCreature(int niveau)
	{
		// Bonus from 1 to ippCreature(niveau)-3: level 9 gives ipp 7, Math.random()*4 truncates to
		// 0..3, so 1..4. At level 1 ipp is 5 and the result is 1..2.
		return (int)(Math.random()*((ippCreature(niveau)-3)))+1; 
	}
	public static int ippCreature(int niveau)
	{
		// (niveau-1)/4 is integer division before rounding: level 10 gives 9/4 = 2, so 7; level 13
		// gives 3, so 8.
		return (Math.round((niveau-1)/4)+5);
	}	
	
		
	//--------------------OBJET SIMPLES-------------------------------
	
	public static Entite gene1_Arme(int proba, int niveau)
	{
		ArrayList armesCatalogue=creationArmesCatalogue();
		// A 1..100 roll against proba; on failure the method returns null, and every equiper
		// method checks for null before using the result.
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{		
			// Uniform pick. The bonus follows the given level instead of world danger, and
			// negatives, which occur only for very low levels, are clamped to 0.
			objet = (Entite)(armesCatalogue.get((int)(Math.abs(Math.random()*armesCatalogue.size()))));	
			int bonusM = rBonusCreature(niveau);
			if(bonusM<0){bonusM=0;}
			Arme arme=new Arme(false, objet.getModele(), objet.getNom(), objet.getNomE(),bonusM,"Objet",true, objet.getTileStr());
			// No curse roll here; equiperCreatureArme curses the weapon afterwards only for class
			// id 154.
			return arme;
		}	
	return null;
	}
	
	public static Entite gene1_Armure(int proba, int niveau)
	{
		ArrayList armuresCatalogue=creationArmuresCatalogue();
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			// Same roll, uniform pick and level-based bonus as gene1_Arme, over the armour pool.
			objet = (Entite)(armuresCatalogue.get((int)(Math.abs(Math.random()*armuresCatalogue.size()))));	
			int bonusM = rBonusCreature(niveau);
			if(bonusM<0){bonusM=0;}
			Armure armure=new Armure(false, objet.getModele(), objet.getNom(), objet.getNomE(),bonusM,"Objet",true, objet.getTileStr());

			return armure;
		}	
		return null;
	}	
	
	public static Entite gene1_Outil(int proba, int niveau)
	{
		ArrayList outilsCatalogue=creationOutilCatalogue();
		int test = (int)(Math.abs((Math.random()*100)+1));
		if(test>proba)
		{
			// Same roll, uniform pick and level-based bonus as gene1_Arme; the copy is never lit
			// here, unlike tools placed by geneOutil.
			objet = (Entite)(outilsCatalogue.get((int)(Math.abs(Math.random()*outilsCatalogue.size()))));	
			int bonusM = rBonusCreature(niveau);
			if(bonusM<0){bonusM=0;}
			Outil outil=new Outil(false, objet.getModele(), objet.getNom(), objet.getNomE(),bonusM,"Objet",true, objet.getTileStr());
			
			return outil;
		}	
	return null;
	}	

	public static Entite gene1_Comestible(int proba, int niveau)
	{
		ArrayList comestibleCatalogue=creationComestibleCatalogue();
		int test = (int)(Math.abs((Math.random()*100)+1));
		if (test>proba)
		{
			// Uniform pick over all nineteen entries, keeping the template's own tile, unlike
			// geneComestible.
			objet =(Entite)(comestibleCatalogue.get((int)(Math.abs(Math.random()*comestibleCatalogue.size()))));
			Comestible comestible=null;
			if(objet.isClassId(81)){comestible=new Nourriture(false, objet.getModele(), objet.getNom(), objet.getNomE(),"Comestible",true,objet.getTileStr());}
			// The second branch skips the "fountain" entry. When neither branch matches,
			// comestible stays null and null is returned even though the roll passed.
			if(objet.isClassId(80) && objet.getModele().compareTo("fountain")!=0){comestible=new Boisson(false, objet.getModele(), objet.getNom(), objet.getNomE(),"Comestible",true,objet.getTileStr());}	
			return comestible;
		}
		return null;
	}
		
	/**
	 * Has no body; equiperCreatureArme and equiperCreatureArmure call it after offering gear, and
	 * equiperCreatureOutil calls it when a tool becomes the wielded weapon, so code placed here
	 * runs at those points.
	 */
	public static void tedc(Entite c){
	}
}
