/*
 * Models a door, window or grille on the map as an Entite whose locked, open, broken and visible
 * flags decide which tile path, ASCII glyph and sound it yields. The constructor stores the
 * caller's values, derives a level from lock complexity, then fills material stats, transparency,
 * size and glyph from the model string. getCharAscii and getTileStr test the flags in a fixed
 * precedence, so broken wins over open. setOuvert and setCasse keep the flags consistent: opening
 * makes the gate visible, and breaking also unlocks and opens it. cloneGate builds a default door
 * and then copies this gate's fields over it.
 */
package valroNo;

import java.awt.Color;

public class Gate extends Entite  {
    private Color colAscii = new Color(0, 0, 0);
    public void setColAscii(Color asc) {colAscii=asc;}
    public Color getColAscii() {return colAscii;}

    private String charAscii = "";
    public void setCharAscii(String asc) {charAscii=asc;}
    /**
     * Each test overrides the one before, so the last true flag wins: a broken gate shows "*" even
     * when open or hidden, an open one shows "-" even when not visible, and "#" only appears for a
     * hidden gate that is neither open nor broken; otherwise the stored glyph is returned.
     */
    public String getCharAscii() {

        String c = charAscii;
        if (getVisible()==false)
        {
            c = "#";
        }
        if (getOuvert()==true)
        {
            c = "-";
        }
        if (getCasse()==true)
        {
            c = "*";
        }

        return c;
    }

    /**
     * The constructor never sets this, so every gate starts with this broken tile until
     * setTileStrCasse replaces it.
     */
    private String tileStrCasse = "./images/doors/rocks.gif";

    Entite objet = new Entite();

    private String nom = "";
    private String modele = "";
    private boolean ouvert = false;
    private boolean casse = false;
    private boolean transparent = false;
    private boolean unlocked = false;
    /**
     * Besides being stored, this value sets niveau in the constructor.
     */
    private int complexiteSerrure = 0;
    private boolean visible = true;
    private String tileStrFerme = "";
    private String tileStrOuvert = "";
    private String tileStrCache = "";

    private String sonOuverture = "";
    public void setSonOuverture(String s) {sonOuverture=s;}
    public String getSonOuverture() {return sonOuverture;}

    private String sonFermeture = "";
    public void setSonFermeture(String s) {sonFermeture=s;}
    public String getSonFermeture() {return sonFermeture;}

    private int poids = 0;
    private int resistanceMat = 0;
    private int structureMat = 0;

    private boolean verrouillable = true;

    private int niveau = 0;

    private String nomE = "";
    public String getNomE() {return nomE;}

    private String typeObjet = "Gate";
    public void setTypeObjet(String s) {typeObjet=s;}
    public String getTypeObjet() {return typeObjet;}

    private boolean petiteTaille = false;
    public void setPetiteTaille(boolean p) {petiteTaille=p;}
    public boolean getPetiteTaille() {return petiteTaille;}

    /**
     * The constructor arguments only produce a valid "standarddoor" base with class id 140; every
     * stat and flag it sets is then overwritten by the copies below. Position and other state
     * inherited from Entite are not copied here.
     */
    public Gate cloneGate()
    {
      Gate leClone = new Gate("Une porte", "A door", false, 75, false, false,
                              "standarddoor", true, "./images/doors/door31.gif",
                              "./images/doors/openDoor31.gif", "./images/walls/w9.gif",
                               "./sons/door_open.wav",
                                 "./sons/door_close.wav");

      leClone.petiteTaille = this.petiteTaille;
      leClone.verrouillable = this.verrouillable;
      leClone.niveau = this.niveau;
      leClone.nom = this.nom;
      leClone.nomE = this.nomE;
      leClone.modele = this.modele;
      leClone.unlocked = this.unlocked;
      leClone.complexiteSerrure = this.complexiteSerrure;
      leClone.ouvert = this.ouvert;
      leClone.casse = this.casse;
      leClone.visible = this.visible;
      leClone.tileStrFerme = this.tileStrFerme;
      leClone.tileStrOuvert = this.tileStrOuvert;
      leClone.tileStrCache = this.tileStrCache;
      leClone.tileStrCasse = this.tileStrCasse;
      leClone.sonOuverture = this.sonOuverture;
      leClone.sonFermeture = this.sonFermeture;
      leClone.structureMat = this.structureMat;
      leClone.resistanceMat = this.resistanceMat;
      leClone.poids = this.poids;
      leClone.transparent = this.transparent;
      leClone.setColAscii(this.getColAscii());
      leClone.setCharAscii(this.getCharAscii());

      return leClone;
    }

    public Gate(String name, String nameE, boolean unlockedC, int complexiteSerrureC, boolean ouv, boolean brok, String modeleC, boolean visibleC, String tileFerme, String tileOuvert, String tileCache, String sndOuvert, String sndFerm) {

      setClassId(140);

      // The division is integer division, done before Math.round, so it truncates toward zero:
      // complexity 75 gives 25/5 = 5, 74 gives 24/5 = 4, and 54 gives 0. Anything below 50 gives
      // zero or a negative number, which the next line clamps to 0.
      niveau = Math.round((complexiteSerrureC - 50)/5);
      if (niveau < 0) {niveau = 0;}

      nom = name;
      nomE = nameE;
      modele = modeleC;
      unlocked = unlockedC;
      complexiteSerrure = complexiteSerrureC;
      ouvert = ouv;
      casse = brok;
      visible = visibleC;
      tileStrFerme = tileFerme;
      tileStrOuvert = tileOuvert;
      tileStrCache = tileCache;
      sonOuverture = sndOuvert;
      sonFermeture = sndFerm;

        // Models are matched by exact string, and at most one block can match. An unknown model
        // keeps resistance, structure and weight at 0, an empty glyph and black colour.
        if (modele.compareTo("standarddoor")==0)
        {
          resistanceMat = 200;
          structureMat = 200;
          poids= 100;
          setCharAscii("+");
          setColAscii(Color.white);
        }
        if (modele.compareTo("standardwindow")==0)
        {
          resistanceMat = 100;
          structureMat = 100;
          poids= 50;
          transparent = true;
          setCharAscii("+");
          setColAscii(Color.white);
        }
        if (modele.compareTo("grille")==0)
        {
          resistanceMat = 100;
          structureMat = 100;
          poids= 50;
          transparent = true;
          petiteTaille = true;
          setCharAscii("+");
          setColAscii(Color.white);
        }
        // The indestructible models use 1000000000 for resistance and structure, which still fits
        // in an int.
        if (modele.compareTo("indestructibleddoor")==0)
        {
          this.setResistanceMat(1000000000);
          this.setStructureMat(1000000000);
          poids= 100;
          setCharAscii("+");
          setColAscii(Color.black);
        }
        if (modele.compareTo("indestructiblewindow")==0)
        {
          this.setResistanceMat(1000000000);
          this.setStructureMat(1000000000);
          poids= 50;
          transparent = true;
          setCharAscii("...");
          setColAscii(Color.black);
        }
        // The sealed window ignores the lock, unlocked and open arguments and forces them closed.
        // niveau was already computed from the original complexiteSerrureC, so it does not follow
        // the raised complexity.
        if (modele.compareTo("indestructible_sealedwindow")==0)
        {
          this.setResistanceMat(1000000000);
          this.setStructureMat(1000000000);
          this.setComplexiteSerrure(1000000000);
          this.setUnlocked(false);
          this.setOuvert(false);
          poids= 50;
          transparent = true;
          setCharAscii("...");
          setColAscii(Color.black);
        }

    }

    public String getTileFerme() {return tileStrFerme;}
    public String getTileOuvert() {return tileStrOuvert;}
    public void setTileFerme(String str) {tileStrFerme = str;}
    public void setTileOuvert(String str) {tileStrOuvert = str;}
    public void setModele(String mod) {modele=mod;}
    public void setNom(String n) {nom = n;}
    public void setNomE(String n) {nomE = n;}
    public void setTileCache(String str) {tileStrCache = str;}

    public boolean getTransparent() {return transparent;}
    public void setTransparent(boolean t) {transparent=t;}

    public boolean getVerrouillable() {return verrouillable;}

    public String getNom() {return nom;}
    public int getComplexiteSerrure() {return complexiteSerrure;}
    public void setComplexiteSerrure(int cs) {complexiteSerrure = cs;}
    public void setUnlocked(boolean dever) {unlocked=dever;}
    public boolean getUnlocked() {return unlocked;}
    /**
     * Opening forces visibility on, but closing leaves visibility as it was.
     */
    public void setOuvert(boolean ouv) {ouvert=ouv; if (ouvert==true) {setVisible(true);} }
    public boolean getOuvert() {return ouvert;}
    /**
     * Breaking forces unlocked, open and visible; passing false clears only casse and leaves those
     * three flags as they are.
     */
    public void setCasse(Monde monde, boolean broken) {casse=broken;
    if (casse==true) {unlocked = true; ouvert = true; visible = true;}}
    public boolean getCasse() {return casse;}
    public int getResistanceMat() {return resistanceMat;}
    public void setResistanceMat(int res) {resistanceMat = res;}
    public int getStructureMat() {return structureMat;}
    public void setStructureMat(int struct) {structureMat = struct;}
    public String getModele() {return modele;}
    public int getPoids() {return poids;}
    public void setPoids(int pds) {poids = pds;}
    public boolean getVisible() {return visible;}
    public void setVisible(boolean visibility) {visible=visibility;}

    /**
     * The hidden tile is never returned here, even when the gate is not visible; callers obtain it
     * separately through getTileCache.
     */
    public String getTileStr()
    {
      if (getCasse())
      {
        return getTileStrCasse();
      }
      if (ouvert)
      {
           return tileStrOuvert;
      }
      else
      {
           return tileStrFerme;
      }
    }

    public void setTileStrCasse(String st) {tileStrCasse = st;}
    public String getTileStrCasse() {return tileStrCasse;}
    public String getTileCache() {return tileStrCache;}

    public int getNiveau() { return niveau ; }

    /**
     * The sound follows the current state, so a closed gate plays its closing sound; this is meant
     * to be called after ouvert has changed. Each sound is sent with the gate's coordinates and a
     * French and an English description.
     */
    public void bruit(Monde monde)
    {
      if (ouvert==false)
      {
        monde.sonDistant(this, (float)0, this.getCooX(), this.getCooY(), sonFermeture, "bruit de fermeture", "something closing");
      }
      else
      {
        monde.sonDistant(this, (float)0, this.getCooX(), this.getCooY(), sonOuverture, "bruit d'ouverture", "something opening");
      }
    }

}
