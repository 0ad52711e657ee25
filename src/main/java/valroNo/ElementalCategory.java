/*
 * Builds creatures of the elemental family: the constructor passes the common fields to Creature,
 * marks the creature with class id 156, makes hostile ones enemies of id 150 and gives fixed stats
 * to the smallwaterelemental species. Its power pool is always twice its intelligence.
 * cloneElementalCategory builds a new instance from fixed placeholder arguments and then copies
 * each attribute from this creature.
 */
package valroNo;

import java.awt.Color;

public class ElementalCategory extends Creature
{
       
       /**
        * ElementalCategory
        * 
        * fonction qui construit une créature de la catégorie des élémentaires
        */
      public ElementalCategory(Monde worldO, 
      boolean morO, String especeO, String nomO, String nomEO,
      boolean hostilO, String typeObjetO, boolean visibleO, String tileStrO, String tileStrMortO, String criO)
      {
       super(worldO, morO, especeO, nomO, nomEO, hostilO, typeObjetO, visibleO, tileStrO, tileStrMortO, criO);
       // Set after super so this value replaces any id the parent constructor gives.
       this.setClassId(156);

       // Only hostile elementals get id 150 among their hereditary enemies.
       if(hostilO) this.getEnnemiHereditairesAL().add(150);

        this.setPeutManipuler(true); this.setPeutParler(false); this.setSapiens(false);
       
       if(this.getEspece().compareTo("smallwaterelemental")==0)
       {
        this.getNaturalEnvironnement().add(1); this.getNaturalEnvironnement().add(2); this.getNaturalEnvironnement().add(3); this.getNaturalEnvironnement().add(5); this.getNaturalEnvironnement().add(6); this.getNaturalEnvironnement().add(7);
        // Hit points follow constitution: 8 * 20 gives 160 maximum, and the creature starts at
        // full health; miseAJourCREATURE runs only after every stat has been set.
        this.setNiveau(7); this.setForce(7); this.setDexterite(8); this.setIntelligence(3); this.setConstitution(8); this.setMaxHitPts(this.getConstitution()*20);  this.setCurrentHitPts(this.getMaxHitPts()); this.setVue(3); this.setRapidite(1); this.setPoids(25); this.setPrioriteInitiale(1); this.setPriorite(this.getPrioriteInitiale()); this.setVolant(false); this.miseAJourCREATURE();
        this.setCharAscii("e"); this.setColAscii(Color.blue); this.setAquatique(true);
       }
       
       // Applies to every species; for smallwaterelemental, intelligence 3 gives 6 power, and the
       // creature starts full.
       this.setMaxPower(this.getIntelligence()*2); this.setCurrentPower(this.getMaxPower());
      }
      
     /**
      * cloneElementalCategory
      * 
      * fonction qui clone cette créature élémentaire.
      */
    @Override
    public ElementalCategory cloneElementalCategory()
    {
     // The constructor arguments are placeholders; species, names, hostility, images, cry and
     // stats are all overwritten by the copies below.
     ElementalCategory leClone=new ElementalCategory(this.monde, 
     false, "lesser skeleton", "Un squelette", "A skeleton",
     true, "Creature", true, 
     "./images/creatures/undead/funkysquelette.gif", "./images/creatures/bones.gif", "./sons/gravel.wav");

     leClone.setNaturalEnvironnement(this.getNaturalEnvironnement());
     leClone.setPeutManipuler(this.getPeutManipuler());
     leClone.setPeutParler(this.getPeutParler());
     leClone.setSapiens(this.getSapiens());
     leClone.setMemSorts(this.getMemSorts());
     leClone.setArmureEquipe(this.getArmureEquipe());
     leClone.setArmeEquipe(this.getArmeEquipe());
     leClone.setEquipementVect(this.getEquipementVect());
     leClone.setPasseMuraille(this.getPasseMuraille());
     leClone.setRegenere(this.getRegenere());
     leClone.setNightvision(this.getNightvision());
     leClone.setMaxPower(this.getMaxPower()); 
     leClone.setCurrentPower(this.getCurrentPower());
     leClone.setMort(this.getMort());
     leClone.setEspece(this.getEspece());
     leClone.setNom(this.getNom());
     leClone.setNomE(this.getNomE());
     leClone.setHostilite(this.getHostilite());
     leClone.setTypeObjet(this.getTypeObjet());
     leClone.setVisible(this.getVisible());
     leClone.setTileStr(this.getTileStr());
     leClone.setTileStrMort(this.getTileStrMort());
     leClone.setCri(this.getCri());
     leClone.setNiveau(this.getNiveau());
     leClone.setForce(this.getForce());
     leClone.setDexterite(this.getDexterite());
     leClone.setIntelligence(this.getIntelligence());
     leClone.setConstitution(this.getConstitution());
     leClone.setBaseAtk(this.getBaseAtk());
     leClone.setBaseDef(this.getBaseDef());
     leClone.setMaxHitPts(this.getMaxHitPts());
     leClone.setCurrentHitPts(this.getCurrentHitPts());
     leClone.setVue(this.getVue());
     leClone.setRapidite(this.getRapidite());
     leClone.setVolant(this.getVolant());
     leClone.setPoids(this.getPoids());
     leClone.setPrioriteInitiale(this.getPrioriteInitiale());
     leClone.setPriorite(this.getPriorite());
     // Replaces the enemy list the hostile constructor call filled with this creature's list.
     leClone.setEnnemiHereditairesAL(this.getEnnemiHereditairesAL());
     leClone.setZoneAGarder(this.getZoneAGarder());
     leClone.setRacesHereditairesAL(this.getRacesHereditairesAL());
     leClone.setColAscii(this.getColAscii());
     leClone.setCharAscii(this.getCharAscii());
     leClone.setAquatique(this.getAquatique());
     leClone.setTerrien(this.getTerrien());

    return leClone;
    }
 
    /**
     * Eating an elemental has no effect on the eater or the world.
     */
    @Override
    public void effetNourriture(Entite mangeur, Monde world){}


}
