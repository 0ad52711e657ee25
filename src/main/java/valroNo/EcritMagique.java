/*
 * Models a magic writing, either a spellbook ("grimoire") or a magic scroll ("magicscroll"), that
 * carries a Spell. The constructor picks material stats, weight, true names and the ASCII look
 * from the modele string. Display getters derive their output from the broken and visible flags.
 * effetEcritMagique either teaches the spell to monde.perso or casts it and then removes the
 * scroll from the equipment or the map cell. cloneEcritMagique builds a placeholder instance and
 * overwrites its fields one by one.
 */
package valroNo;

import java.awt.Color;
import java.awt.Point;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class EcritMagique extends Entite{

    private Color colAscii=Color.white;
    @Override
    public void setColAscii(Color asc){ colAscii=asc;}
    @Override
    public Color getColAscii(){return colAscii;}
    
    private String charAscii="";
    @Override
    public void setCharAscii(String asc){ charAscii=asc;}
    @Override
    public String getCharAscii(){
        String c=charAscii;
        if(getCasse())c="*";
        if(!getVisible())c="";
        return c;
    }
    
    private boolean cursed=false;
    @Override
    public void setCursed(boolean c){ cursed=c; }
    @Override
    public boolean getCursed(){ return cursed;  }

    @Override
    public void setTileStr(String str){
        this.tileStr = str;}
    
    /**
     * Default tile returned by getTileStr once the item is broken.
     */
    private String tileStrCasse = "./images/walls/rocks.gif";
    /**
     * Result of the grimoire's scan of known spells; it is reset at the start of every grimoire
     * use.
     */
    boolean dejaConnu = false;
    /**
     * Holds the element currently being examined during that scan.
     */
    private Entite objet=new Entite() ;
    
    int niveau = 0;
    
    private String nom = "";
    private String modele = "";
    private boolean casse = false;
    private String typeObjet = "";
    private boolean visible = true;
    private String tileStr = "";
    private int poids = 0;
    
    private int resistanceMat = 0;
    private int structureMat = 0;
    private String nomE="";
    /**
     * Placeholder spell with empty fields; every constructor call replaces it with sortC.
     */
    private Spell sort = new Spell("","","","","");
    private String trueName = "";
    private String trueNameE = "";

    @Override
    public String getTrueName(){
        String tempTN = this.nom + " : ";
        tempTN = tempTN + this.sort.getNom();
        if(cursed)tempTN = tempTN+" (cursed)";
        return tempTN;}
    
    @Override
    public String getTrueNameE(){
        String tempTN = this.nomE + " of ";
        tempTN = tempTN + this.sort.getNomE();
        if(cursed)tempTN = tempTN+" (cursed)";
        return tempTN;}
    
    private boolean identified = false;
    @Override
    public boolean getIdentified(){
        return identified;
    }
    @Override
    public void setIdentified(boolean si){
        identified = si;
    }
    
    @Override
    public void setTrueNames(String tn, String tnE){ this.trueName = tn; this.trueNameE=tnE; }
    
    @Override
    public void setModele(String mod){
        this.modele = mod;
    }
    @Override
    public void setNom(String n){
        this.nom = n;
    }
    @Override
    public void setNomE(String n){
        this.nomE = n;
    }
    
    @Override
    public void setTypeObjet(String s){
        this.typeObjet = s;
    }
    
    @Override
    public EcritMagique cloneEcritMagique(){
        // The fixed invisibility spell and names only create the instance, and the following
        // assignments overwrite them. The Spell reference is shared with the original, not copied.
        // cursed and identified are not copied and keep their false defaults.
        EcritMagique leClone = new EcritMagique (false,"grimoire", "Grimoire", "Spellbook", "EcritMagique", true, "./images/ecritsmagiques/scroll2.gif",
                                        new Spell("invisibility","Invisibilite","Invisibility","./sons/magic_spell_casting.wav","./images/sorts/1.gif"));
        leClone.modele = this.modele;   
        leClone.nom = this.nom;
        leClone.nomE = this.nomE;
        leClone.casse = this.casse;
        leClone.typeObjet = this.typeObjet;
        leClone.visible = this.visible;
        leClone.tileStr = this.tileStr;
        leClone.tileStrCasse = this.tileStrCasse;
        leClone.sort = this.sort;
        leClone.niveau = this.niveau;
        leClone.resistanceMat = this.resistanceMat;
        leClone.structureMat = this.structureMat;
        leClone.poids = this.poids;
        leClone.trueName = this.trueName;
        leClone.trueNameE = this.trueNameE;
        leClone.setColAscii(this.getColAscii());
        // Copies the derived character, so a broken source makes "*" the clone's stored character.
        leClone.setCharAscii(getCharAscii());
        
        return leClone;
    }
    
    public EcritMagique(boolean brok, String modeleC, String name,String nameE, String typeObjetC,boolean visibleC,String tileStrC,Spell sortC){
        setClassId(50);
        modele = modeleC;
        nom = name;
        nomE = nameE;
        casse = brok;
        typeObjet = typeObjetC;
        visible = visibleC;
        tileStr = tileStrC;
        sort = sortC;
        // The item's level mirrors the spell's level at construction. setNiveau can later make
        // them differ.
        niveau = sort.getNiveau();
        // Matching is exact. Any other modele leaves resistance, structure and weight at 0, the
        // true names at "", and the ASCII character at "".
        if(modele.compareTo("grimoire")==0){
            resistanceMat = 200;
            structureMat = 300;
            poids = 2;
            trueName = "Grimoire de "+ sort.getNom();
            trueNameE = "SpellBook of "+ sort.getNomE();
            this.setCharAscii("?");
            this.setColAscii(Color.blue);
        }
        if(modele.compareTo("magicscroll")==0){
            resistanceMat = 100;
            structureMat = 150;
            poids = 1;
            trueName = "Parchemin de "+ sort.getNom();
            trueNameE = "Magic Scroll of "+ sort.getNomE();
            this.setCharAscii("?");
            this.setColAscii(Color.blue);
        }
    }
    
    //un grimoire apprend le sort, un parchemin le lance puis disparait
    @Override
    public void effetEcritMagique(Monde monde,Entite user,boolean dansEquip){
        // Spellbook path: learn the spell unless an entry with the same modele is already
        // memorised. The book itself is not consumed.
        if(this.modele.compareTo("grimoire")==0){
            // Without this reset, a previous use that found the spell would block learning it now.
            dejaConnu = false;
            if(!monde.perso.getMemSorts().isEmpty()){
                // Known spells are matched by modele string, not by object identity, so another
                // Spell instance of the same kind counts as known.
                for(Enumeration en = monde.perso.getMemSorts().elements(); en.hasMoreElements();){

                    try{
                    objet = (Entite) en.nextElement();
                    if(objet.getModele().compareTo(this.sort.getModele()) == 0){
                        dejaConnu = true; }
                    }
                    catch(NoSuchElementException exc){}
                }
            }
            if(dejaConnu == false){
                // The player's magic level must be at least the spell's level, e.g. level 2 may
                // learn a level-2 spell but not a level-3 one.
                if(monde.perso.getMagieLvl() >= this.sort.getNiveau() ){
                    monde.message("Vous apprenez "+ this.sort.getNom(),false,"green");
                    monde.message("You learn "+ this.sort.getNomE(),true,"green");
                    // Adds this item's own Spell object to the memorised list. The item becomes
                    // identified only when learning succeeds.
                    monde.perso.getMemSorts().add(this.sort);
                    setIdentified(true);
                }
                else{
                    monde.message("Ce sort est trop complexe pour vous. Vous devez améliorer votre connaissance de la magie",false,"green");
                    monde.message("This spell is too hard to learn now. You must improve your Magic Skill",true,"green");
                }
            }
            else{
                monde.message("Vous connaissez déjà "+ this.sort.getNom(),false,"green");
                monde.message("You already know "+ this.sort.getNomE(),true,"green");
            }
        }
        // Scroll path: the spell takes effect for user first, then the scroll is destroyed.
        if(this.modele.compareTo("magicscroll")==0){
            sort.effetSort(monde, user);
            //détruire l'écrit après usage
            if(dansEquip){
                monde.perso.removeDansEquip(this);
            }
            else{
                // The map cell is found from the item's own coordinates, so these must match the
                // cell that holds it.
                Point avirer=new Point(this.getCooX(),this.getCooY());
                monde.grille[(int)avirer.getX()][(int)avirer.getY()].remove(this);
                monde.grille[this.getCooX()][this.getCooY()].remove(this);
            }
        }
    }
    
    @Override
    public int getNiveau(){
        return this.niveau;
    }
    @Override
    public void setNiveau(int n){
        this.niveau = n;
    }
    
    @Override
    public Spell getSort(){
        return this.sort;
    }
    @Override
    public void setSort(Spell s){
        this.sort = s;
    }
    @Override
    public String getNomE(){
        return nomE;
    }
    
    @Override
    public int getPoids(){
        return poids;
    }
    @Override
    public void setPoids(int pds){
        poids = pds;
    }
    
    @Override
    public String getNom(){
        return nom;
    }
    
    @Override
    public void setCasse(Monde monde,boolean broken){
        this.casse = broken;
    }
    @Override
    public boolean getCasse(){
        return casse;
    }
    
    @Override
    public int getResistanceMat(){
        return resistanceMat;
    }
    @Override
    public void setResistanceMat(int res){
        this.resistanceMat = res;
    }    
    @Override
    public int getStructureMat(){
        return structureMat;
    }
    @Override
    public void setStructureMat(int struct){
        this.structureMat = struct;
    }    
    @Override
    public String getModele(){
        return modele;
    }
    @Override
    public boolean getVisible(){
        return visible;
    }
    @Override
    public void setVisible(boolean visibility){
        this.visible = visibility;
    }
    
    @Override
    public String getTileStr(){
        // Once broken, the broken tile replaces the normal tile whatever tileStr holds.
        if(this.getCasse()== true) {
            return getTileStrCasse();}
        return this.tileStr;
    }
    
    @Override
    public void setTileStrCasse(String st){
        this.tileStrCasse = st;
    }
    @Override
    public String getTileStrCasse(){
        return tileStrCasse;
    }
    @Override
    public String getTypeObjet(){
        return this.typeObjet;
    }
 }
