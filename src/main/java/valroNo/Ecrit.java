/*
 * Models a written item as an Entite of class 40: a book, scroll, tombstone or sign, chosen by
 * modele. It holds a text and a name, each paired with an E variant, plus weight, material values
 * and display data. The constructor sets the class id and, for the four known modele values, fills
 * weight, material values and the ASCII glyph and colour. Broken and visible state change what
 * getTileStr and getCharAscii return, and cloneEcrit copies the fields into a new instance.
 */
package valroNo;

import java.awt.Color;

//classId=40
public class Ecrit extends Entite
{
	private String nomCadavre="";
	@Override
	public void setNomCadavre(String s)
	{
		this.nomCadavre=s;
	}
	@Override
	public String getNomCadavre()
	{
		return nomCadavre;
	}

	private Color colAscii=Color.white;
	@Override
	public void setColAscii(java.awt.Color asc)
	{
		this.colAscii=asc;
	}
	@Override
	public java.awt.Color getColAscii()
	{
		return colAscii;
	}
	private String charAscii="";
	@Override
	public void setCharAscii(String asc)
	{
		this.charAscii=asc;
	}
	@Override
	public String getCharAscii()
	{
		// Display glyph: broken replaces it with "*", and hidden then overrides that with an empty
		// string, which renderAscii treats as nothing to draw.
		String c=charAscii;
		if(getCasse()) c="*";
		if(!getVisible()) c="";
		return c;
	}

	/**
	 * Tile returned by getTileStr while the item is broken.
	 */
	private String tileStrCasse="./images/walls/rocks.gif";
	private String nom="";
	private String modele="";
	private boolean casse=false;
	private String typeObjet="";
	private boolean visible=true;
	private String tileStr="";

	private int poids=0;
	private int resistanceMat=0;
	private int structureMat=0;

	private String texte="";
	private String texteE="";
    private String nomE="";
	@Override
	public String getNomE()
	{
		return this.nomE;
	}
	/**
	 * Only the four modele values tested below set weight, material values and glyph; any other
	 * modele leaves them at 0, with an empty glyph and white colour.
	 */
	public Ecrit(boolean brok,String modeleC,String name,String nameE,String typeObjetC,boolean visibleC,String tileStrC,String texteC,String texteCE)
	{
		this.setClassId(40);

		this.modele=modeleC;

		this.nom=name;
		this.nomE=nameE;
		this.casse=brok;
		this.typeObjet=typeObjetC;
		this.visible=visibleC;
		this.tileStr=tileStrC;
		this.texte=texteC;
		this.texteE=texteCE;

		if(this.modele.compareTo("standardbook")==0) {this.resistanceMat=30;this.structureMat=30;this.poids=2; this.setCharAscii("?"); this.setColAscii(Color.white);}
		if(this.modele.compareTo("standardscroll")==0) {this.resistanceMat=0;this.structureMat=10;this.poids=1; this.setCharAscii("?"); this.setColAscii(Color.white);}
		// The tombstone uses a single non-ASCII glyph drawn in black.
		if(this.modele.compareTo("standardpierretombale")==0) {this.resistanceMat=200;this.structureMat=200;this.poids=500;char c='\u271D'; this.setCharAscii(Character.toString(c)); this.setColAscii(Color.black);}
		if(this.modele.compareTo("pancarte")==0) {this.resistanceMat=30;this.structureMat=50;this.poids=20; this.setCharAscii("?"); this.setColAscii(new Color(190,190,190));}
	}

	@Override
	public Ecrit cloneEcrit()
	{
	      // The clone starts from fixed tombstone defaults, and each of those fields is then
	      // overwritten from this object.
	      Ecrit leClone=new Ecrit(false,"standardpierretombale","Une pierre tombale","A tombstone","Ecrit",true,"./images/ecrits/pierretombale.gif","Ci-git Gary Gygax","Gary Gygax");

	      leClone.modele=this.modele;

	      leClone.nom=this.nom;
	      leClone.nomE=this.nomE;
	      leClone.casse=this.casse;
	      leClone.typeObjet=this.typeObjet;
	      leClone.visible=this.visible;
	      leClone.tileStr=this.tileStr;
	      leClone.tileStrCasse=this.tileStrCasse;
	      leClone.texte=this.texte;
	      leClone.texteE=this.texteE;
	      leClone.resistanceMat=this.resistanceMat;
	      leClone.structureMat=this.structureMat;
	      leClone.poids=this.poids;
	      leClone.setColAscii(this.getColAscii());
	      // Copies the displayed glyph from getCharAscii, so a broken source gives the clone "*"
	      // and a hidden one gives an empty string as its stored glyph.
	      leClone.setCharAscii(this.getCharAscii());

	      return leClone;
	}

	@Override
	public void setTileStr(String str)
	{
		this.tileStr=str;
	}

	@Override
	public void setModele(String mod)
	{
		this.modele=mod;
	}

	@Override
	public void setNom(String n)
	{
		this.nom=n;
	}
	@Override
	public void setNomE(String n)
	{
		this.nomE=n;
	}

	@Override
	public void setTypeObjet(String s)
	{
		this.typeObjet=s;
	}

	@Override
	public String getTexte()
	{
		return this.texte;
	}
	@Override
	public void setTexte(String tx)
	{
		this.texte=tx;
	}
	@Override
	public String getTexteE()
	{
		return this.texteE;
	}
	@Override
	public void setTexteE(String txe)
	{
		this.texteE=txe;
	}
	@Override
	public int getPoids()
	{
		return this.poids;
	}

	@Override
	public void setPoids(int pds)
	{
		this.poids=pds;
	}

	@Override
	public String getNom()
	{
		return this.nom;
	}

	@Override
	public void setCasse(Monde monde,boolean broken)
	{
		this.casse=broken;
	}

	@Override
	public boolean getCasse()
	{
		return this.casse;
	}

	@Override
	public int getResistanceMat()
	{
		return this.resistanceMat;
	}

	@Override
	public void setResistanceMat(int res)
	{
		this.resistanceMat=res;
	}

	@Override
	public int getStructureMat()
	{
		return this.structureMat;
	}

	@Override
	public void setStructureMat(int struct)
	{
		this.structureMat=struct;
	}

	@Override
	public String getModele()
	{
		return this.modele;
	}

	@Override
	public boolean getVisible()
	{
		return this.visible;
	}

	@Override
	public void setVisible(boolean visibility)
	{
		this.visible=visibility;
	}

	@Override
	public String getTileStr()
	{
		// A broken item shows tileStrCasse instead of its own tile.
		if(this.getCasse())
		{
			return getTileStrCasse();
		}
		return this.tileStr;
	}
	@Override
	public void setTileStrCasse(String st)
	{
		this.tileStrCasse=st;
	}
	@Override
	public String getTileStrCasse()
	{
		return this.tileStrCasse;
	}

	@Override
	public String getTypeObjet()
	{
		return this.typeObjet;
	}
}
