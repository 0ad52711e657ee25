/*
 * Water tile entity. The constructor stores the names, type, visibility and tile images it is
 * given and sets class id 110. When the model is exactly "water", it also gives very large
 * resistance, structure and weight values and a blue "~" ASCII glyph. cloneWater builds a default
 * water instance, then copies every field from the source onto it. The ASCII getter hides the
 * character while the entity is invisible.
 */
package valroNo;

import java.awt.Color;

public class Water extends Entite{

	// ==================================
	// variables de création
	// ==================================

	// ASCII
	private Color colAscii = new Color(0, 0, 0);
	public void setColAscii(Color asc){ colAscii = asc; }
	public Color getColAscii(){	return colAscii; }
	private String charAscii = "";
	public void setCharAscii(String asc) {	charAscii = asc; }
	/**
	 * Returns an empty string instead of the stored character while visible is false, so invisible
	 * water shows no glyph.
	 */
	public String getCharAscii() { String c = charAscii; if(!getVisible()) { c = "";}return c;}
	
	// objet
	private String nom = "";
	private String modele = "";
	private String typeObjet = "";
	private boolean visible = true;
	private String tileStr = "";
	private String tileStrCasse = "";
	private int poids = 0;
	private int resistanceMat = 0;
	private int structureMat = 0;
	private String nomE = "";

	public String getNomE(){ return nomE;	}

	public Water(String modeleC, String name, String nameE, String typeObjetC, boolean visibleC, String tileStrC, String tileStrCasseC) {

		setClassId(110);
		modele = modeleC;
		nom = name;
		nomE = nameE;
		typeObjet = typeObjetC;
		visible = visibleC;
		tileStr = tileStrC;
		tileStrCasse = tileStrCasseC;
		// compareTo(...)==0 is an exact, case-sensitive match, so a model such as "Water" keeps
		// zero stats, an empty glyph and a black colour.
		if(modele.compareTo("water")==0) {
			resistanceMat = 100000000; 
			structureMat = 100000000;
			poids = 100000000; 
			setCharAscii("~");
			setColAscii(new Color(67, 110, 238));
		}
		
	}
	
	public Water cloneWater() {
		// The fixed constructor arguments only seed the copy; the lines below overwrite each of
		// these fields with this object's values.
		Water leClone = new Water("water","eau","water","Water",true,"./images/surfaces/water1.gif","./images/surfaces/water1.gif");
		
		leClone.modele = modele;
		leClone.nom = nom;
		leClone.nomE = nomE;
		leClone.typeObjet = typeObjet;
		leClone.visible = visible;
		leClone.tileStr = tileStr;
		leClone.tileStrCasse = tileStrCasse;
		leClone.resistanceMat = resistanceMat;
		leClone.structureMat = structureMat;
		leClone.poids = poids;
		// The clone receives the same Color reference as the source.
		leClone.setColAscii( getColAscii());
		// Reads the raw field rather than getCharAscii(), so an invisible source still passes its
		// glyph to the clone.
		leClone.setCharAscii(charAscii);
		
		return leClone;
		
	}

	public void setTileStr(String str) {	tileStr = str; }
	public void setModele(String mod){ modele = mod; }
	public void setNom(String n) { nom = n; }
	public void setNomE(String n) { nomE = n; }
	public void setTypeObjet(String s) { typeObjet = s; }
	public int getPoids() { return poids; }
	public void setPoids(int pds) { poids = pds; }
	public String getNom() { return nom; }
	public int getResistanceMat() {	return resistanceMat; }
	public void setResistanceMat(int res) { resistanceMat = res;	}
	public int getStructureMat() { return structureMat; }
	public void setStructureMat(int struct) { structureMat = struct; }
	public String getModele() {	return modele; }
	public boolean getVisible() { return visible; }
	public void setVisible(boolean visibility) { visible = visibility;	}
	public String getTileStr(){ return tileStr; }
	public String getTypeObjet() { return typeObjet; }


}
