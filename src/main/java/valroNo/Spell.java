/*
 * Defines a castable spell entity whose model string sets, at construction, its level and spell
 * type, and for firebolt its range and missile damage. effetSort is the casting entry point. It
 * derives an effect duration from the caster's magic stat and plays the spell sound through
 * bruitage. It then runs the one branch whose model matches, changing the caster's state, the
 * world grid or objects reached through monde.perso. Each announcement is sent as a French line
 * flagged false and an English line flagged true. cloneSpell copies the spell-specific fields into
 * a fresh instance.
 */
package valroNo;

public class Spell extends Entite{// les Spell sont des objets permettant de lancer les sorts

    /**
     * Type code from 0 to 6, read by the two label methods; the constructor sets it from the
     * model.
     */
    private int typeSort = 0;
    @Override
    public int getTypeSort() {
        return typeSort;
    }
    @Override
    public void setTypeSort(int t) {
        typeSort = t;
    }

    @Override
    public String getTypeSortSTR() {
        // Maps the type code to a French label; any code outside 0 to 6 yields an empty string.
        if (getTypeSort() == 0){return "Attaque";}// Attack
        if (getTypeSort() == 1){return "Mouvement";}// Movement
        if (getTypeSort() == 2){return "Soin";}// Healing
        if (getTypeSort() == 3){return "Perception";}// Perception
        if (getTypeSort() == 4){return "Altération de soi";}// Self Alteration
        if (getTypeSort() == 5){return "Altération d'objet";}// Item Alteration
        if (getTypeSort() == 6){return "Altération autre";}// Other Alteration
        return "";
    }

    @Override
    public String getTypeSortSTRE() {
        // Same mapping with English labels, in the same order as getTypeSortSTR, so both methods
        // give matching labels for any code.
        if (getTypeSort() == 0){return "Attack";}// Attack
        if (getTypeSort() == 1){return "Movement";}// Movement
        if (getTypeSort() == 2){return "Healing";}// Healing
        if (getTypeSort() == 3){return "Perception";}// Perception
        if (getTypeSort() == 4){return "Self Alteration";}// Self Alteration
        if (getTypeSort() == 5){return "Item Alteration";}// Item Alteration
        if (getTypeSort() == 6){return "Other Alteration";}// Other Alteration
        return "";
    }
    private String modele = "";
    String nom = "";
    String nomE = "";
    int niveau = 0;
    String son = "";
    private String tileStr = "";
    /**
     * Stays 0 for every model except firebolt, which the constructor sets to range 10 and missile
     * damage 4.
     */
    private int portee = 0;
    private int missileDmg = 0;
    /**
     * cloneSpell does not copy this, so a clone reports "Spell" even if setTypeObjet was called on
     * the source.
     */
    private String typeObjet = "Spell";
    @Override
    public void setTypeObjet(String s) {
        typeObjet = s;
    }
    @Override
    public String getTypeObjet() {
        return typeObjet;
    }
    public Spell(String modeleC, String name, String nameE, String sound, String tileStrC){
        // Class id 60 is set for every spell, while effetSort checks class id 150 on the caster to
        // choose its message path.
        setClassId(60);
        modele = modeleC;
        nom = name;
        nomE = nameE;
        son = sound;
        tileStr = tileStrC;

        // Each model check is a separate exact match (compareTo equal to 0), so at most one
        // applies. An unknown model keeps niveau 0 and typeSort 0, which getTypeSortSTR reports as
        // Attaque. A null modeleC throws here, because compareTo is called on it.
        if (getModele().compareTo("fly") == 0){niveau = 1; typeSort = 1;}
        if(getModele().compareTo("firebolt") == 0){niveau = 1; portee = 10; missileDmg = 4; typeSort = 0;}
        if (getModele().compareTo("nightvision") == 0){niveau = 2; typeSort = 3;}
        if(getModele().compareTo("healing") == 0){niveau = 3; typeSort = 2;}
        if(getModele().compareTo("summonpet") == 0){niveau = 4; typeSort = 6;}
        if (getModele().compareTo("lifedetection") == 0){niveau = 5; typeSort = 3;}
        if (getModele().compareTo("rayonx") == 0){niveau = 5; typeSort = 3;}
        if (getModele().compareTo("invisibility") == 0){niveau = 7; typeSort = 4;}
        if (getModele().compareTo("removecurse") == 0){niveau = 10; typeSort = 5;}
        if (getModele().compareTo("customteleport") == 0){niveau = 16; typeSort = 1;}
        if (getModele().compareTo("passemuraille") == 0){niveau = 20; typeSort = 4;}
        }

//********************************************************************************************************MODEL De CLONAGE**
    @Override
    public Spell cloneSpell(){
        // The fixed invisibility arguments only make the constructor run. Every field they set,
        // including the level, type, range and damage derived from the model, is overwritten
        // below. typeObjet and dureeEff keep their defaults.
        Spell leClone = new Spell("invisibility", "Invisibilite", "Invisibility", "./sons/magic_spell_casting.wav", "./images/sorts/1.gif");
        leClone.modele = modele;
        leClone.nom = nom;
        leClone.nomE = nomE;
        leClone.son = son;
        leClone.tileStr = tileStr;
        leClone.niveau = niveau;
        leClone.portee = portee;
        leClone.missileDmg = missileDmg;
        leClone.typeSort = typeSort;
        return leClone;
    }
    @Override
    public void setModele(String mod){
        modele = mod;
    }
    @Override
    public void setNom(String n){
        nom = n;
    }
    @Override
    public void setNomE(String n){
        nomE = n;
    }
    @Override
    public void setTileStr(String str){
        tileStr = str;
    }
    @Override
    public int getNiveau(){
        return niveau;
    }
    @Override
    public String getModele(){
        return modele;
    }
    /**
     * Plays the spell's sound at the caster's position; the 0 and the two labels are passed to
     * monde.sonDistant as they stand.
     */
    public void bruitage(Monde monde, Entite caster){
        monde.sonDistant(caster, 0, caster.getCooX(), caster.getCooY(), son, "son magique", "magic sound");
    }        
    @Override
    public String getNomE(){
        return nomE;
    }
    @Override
    public String getNom(){
        return nom;
    }
    @Override
    public String getTileStr(){
        return tileStr;
    }
    @Override
    public int getPortee(){
        return portee;
    }
    @Override
    public void setPortee(int po){
        portee = po;
    }
    @Override
    public int getMissileDmg(){
        return missileDmg;
    }
    @Override
    public void setMissileDmg(int md){
        missileDmg = md;
    }
    /**
     * Recomputed at the start of every effetSort call and shared by all of its branches.
     */
    int dureeEff = 0;
    @Override
    public void effetSort(Monde monde, Entite caster){
        // The duration is three times the caster's magic, e.g. magie 4 gives 12. Only the timed
        // effects (life detection, invisibility, passemuraille, night vision, rayonx, fly) use it.
        dureeEff = caster.getMagie()*3;
        // The sound plays on every cast, before any model is checked, so even an unmatched model
        // is heard.
        bruitage(monde, caster);
        // The model tests run in sequence with no else, but because the model strings differ, only
        // one branch fires. Class id 150 gets first-person messages. Any other caster is announced
        // only if monde.perso.entitesVuesAR contains it.
        if (getModele().compareTo("summonpet") == 0){
           AnimalCategory pet = new  AnimalCategory(monde, false, "dog", "Un chien","A dog", false, "Creature", true, "./images/creatures/animal/dog.gif", "./images/creatures/corpse.gif", "./sons/dog.wav");
           // The dog goes into the caster's own grid cell, so the caster's coordinates must index
           // a valid cell.
           monde.grille[caster.getCooX()][caster.getCooY()].add(pet);
           pet.getEntitesAGarderAR().add(caster);//masterAR
            if (caster.isClassId(150)){//si le caster est le perso
                monde.message("Vous lancez un sort d'invocation animale et un "+pet.getNom()+" apparait à vos côtés",false,"green");
                monde.message("You cast summon pet and a "+pet.getNomE()+" appears", true, "green");
            } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}
    }
       if (getModele().compareTo("healing") == 0){
           if (caster.isClassId(150)){//si le caster est le perso
               monde.message("Vous lancez un sort de soin et récupérez "+(caster.getMagie()*5)+" points de vie",false,"green");
               monde.message("You cast Healing and recover "+(caster.getMagie()*5)+" hits", true, "green");
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}    
           // Heals magie times 5, then caps at the maximum. For example, magie 4 at 28 of 30 hits
           // gives 48, which is cut to 30. The message above still reports magie times 5.
           caster.setCurrentHitPts(caster.getCurrentHitPts()+caster.getMagie()*5);
           if (caster.getCurrentHitPts() > caster.getMaxHitPts()){caster.setCurrentHitPts(caster.getMaxHitPts());}
    }
      if (getModele().compareTo("firebolt") == 0){
          if (caster.isClassId(150)){//si le caster est le perso
              // For class id 150, monde.perso.magicMissile handles the shot with this spell, whose
              // range and damage are 10 and 4 for firebolt unless the setters changed them.
              monde.perso.magicMissile(this);
               monde.message("Vous lancez un trait de feu",false,"green");
               monde.message("You cast firebolt", true, "green");
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ 
              monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");
              monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");
              // Aims at the coordinates returned by getEnnemiLePlusProche, with the caster's own
              // position as the origin; the nearest enemy is looked up once per coordinate.
              monde.tirMagique_CIBLEUR(caster, this, caster.getEnnemiLePlusProche().getCooX(), caster.getEnnemiLePlusProche().getCooY(), caster.getCooX(), caster.getCooY());}           
    }
       if (getModele().compareTo("lifedetection") == 0){
           if (caster.isClassId(150)){//si le caster est le perso
               monde.message("Vous lancez un sort de detection de vie",false,"green");
               monde.message("You cast Life Detection", true, "green");
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}           
            // The flag and its duration are set together, using the dureeEff computed at the top.
            caster.setDetectLife(true);
            caster.setDureeEffetDetectLife(dureeEff);
    }
      if (getModele().compareTo("removecurse") == 0){
          if (caster.isClassId(150)){//si le caster est le perso
              // Curse removal is handed to monde.perso with this spell, and only for class id 150;
              // other casters only produce the announcement.
              monde.perso.removeCurse(this);
               monde.message("Vous lancez un sort de suppression de malédiction",false,"green");
               monde.message("You cast Remove Curse", true, "green");
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}
      }
      if (getModele().compareTo("customteleport") == 0){
          if (caster.isClassId(150)){//si le caster est le perso
              // Only asks the game panel for a destination; no caster state changes in this
              // branch.
              monde.jeuPan.demandeTeleporteur();
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}
      }
      if (getModele().compareTo("invisibility") == 0){
            // This branch and the four after it follow one pattern: a flag on the caster plus its
            // own duration counter, both set before the announcement.
            caster.setInvisible(true);
            caster.setDureeEffetInvisibility(dureeEff);
            if (caster.isClassId(150)){//si le caster est le perso
               monde.message("Vous etes invisible",false,"green");
               monde.message("You are invisible", true, "green");
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}            
    }
      if (getModele().compareTo("passemuraille") == 0){
            caster.setPasseMuraille(true);
            caster.setDureeEffetPasseMuraille(dureeEff);
            if (caster.isClassId(150)){//si le caster est le perso
               monde.message("Vous etes incorporel",false,"green");
               monde.message("You are incorporeal", true, "green");
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}                
    }
        if (getModele().compareTo("nightvision") == 0){
            caster.setNightvision(true);
            caster.setDureeEffetNightVision(dureeEff);
            if (caster.isClassId(150)){//si le caster est le perso
               monde.message("Vous voyez dans le noir",false,"green");
               monde.message("You see in the dark", true, "green");
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}                
    }
        if (getModele().compareTo("rayonx") == 0){
            caster.setRayonX(true);
            caster.setDureeEffetRayonX(dureeEff);
            if (caster.isClassId(150)){//si le caster est le perso
               monde.message("Vous voyez au travers des murs",false,"green");
               monde.message("You have X-Ray vision", true, "green");
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}                
    }
        
            // Fly is the last check; a model that matches none of the branches leaves only the
            // sound played by bruitage.
            if (getModele().compareTo("fly") == 0){
            caster.setVolant(true);
            caster.setDureeEffetVolant(dureeEff);
            if (caster.isClassId(150)){//si le caster est le perso
               monde.message("Vous volez",false,"green");
               monde.message("You fly", true, "green");
           } else if (monde.perso.entitesVuesAR.contains(caster) == true){ monde.message(caster.getNom()+" lance un sort: "+getNom(),false,"green");monde.message(caster.getNomE()+" cast "+getNomE(),true,"green");}                
    }
    }
}
