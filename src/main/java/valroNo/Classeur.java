package valroNo;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Sorts equipment entities into per-category lists. The lists keep growing across calls to tri
 * until nettoyage empties them.
 */
public class Classeur {
	ArrayList armesAL = new ArrayList();
	ArrayList armuresAL = new ArrayList();
	ArrayList comestiblesAL = new ArrayList();
	ArrayList ecritsAL = new ArrayList();
	ArrayList ecritsMagiquesAL = new ArrayList();
	ArrayList outilsAL = new ArrayList();
	ArrayList diversAL = new ArrayList();
	ArrayList sortsAL = new ArrayList();
	private Entite objet = new Entite();  //on déclare un objet intermédiaire
	
	public Vector triSorts(Vector vecteurEquipement){
		int compteur = 0;
		int cycle = 0;
		Entite tempSpell = new Entite();
		// The array is sized to the vector, so an empty vector gives a zero-length array and the
		// sort loop below never runs.
		Entite tableauSort[] = new Entite[vecteurEquipement.size()];
		if (vecteurEquipement.isEmpty() == false) {// si l'equipement n'est pas vide
			int i = 0;
			Enumeration e = vecteurEquipement.elements();  //pour parcourir tous les elements du vecteur
			while (e.hasMoreElements()) {
				try{
					objet = (Entite) e.nextElement(); //on recupere l'objet suivant
					tableauSort[i] = objet; // on remplis le tableau dans l'ordre des éléments
				}catch(NoSuchElementException exc){}
				i++;
			}
		}
		
		// tri par niveau croissant : après chaque échange on repart du début du tableau
		for(compteur = 0; compteur < tableauSort.length-1; compteur++){
			// Orders by ascending level. For example, levels 3,1,2 become 1,3,2, and after the
			// restart 1,2,3. Equal levels are never swapped, so ties keep their input order.
			if(tableauSort[compteur].getNiveau()>tableauSort[compteur+1].getNiveau()){
				cycle++; //on compte les échanges
				tempSpell = tableauSort[compteur];
				tableauSort[compteur] = tableauSort[compteur+1];
				tableauSort[compteur+1] = tempSpell;
				// This is -1 because the loop increment brings compteur back to 0, restarting the
				// scan from the first element.
				compteur = -1;
			}
		}
		// The vector passed in is emptied and refilled, so the caller's own reference ends up in
		// sorted order.
		vecteurEquipement.clear(); //suppression contenu du vecteur initial
		vecteurEquipement.trimToSize(); //on souhaite faire comme au begynning
		for(int i = 0; i < tableauSort.length; i++){
			vecteurEquipement.addElement(tableauSort[i]); //on rempli le vecteur de retour
		}
		return vecteurEquipement;
	}
	
	/**
	 * genre is the class id tested by isClassId, and genreAL picks the target list (1 to 6). Value
	 * 7 gathers whatever is in none of the six lists, so it must be called after them. Any other
	 * genreAL adds nothing.
	 */
	public void tri(int genre, int genreAL, Vector vecteurEquipement){
		
		if(vecteurEquipement.isEmpty() == false ){// si l'equipement n'est pas vide
			Enumeration e = vecteurEquipement.elements();  //pour parcourir tous les elements du vecteur
			while (e.hasMoreElements()) {
				try{
					objet = (Entite) e.nextElement();
					if(objet.isClassId(genre)==true){
						if(genreAL == 1){//arme
							armesAL.add(objet);
						}
						if(genreAL == 2){//armure
							armuresAL.add(objet);
						}
						if(genreAL == 3){//comestible
							comestiblesAL.add(objet);
						}
						if(genreAL == 4){//ecrit
							ecritsAL.add(objet);
						}
						if(genreAL == 5){//ecritsAL_magiques
							ecritsMagiquesAL.add(objet);
						}
						if(genreAL == 6){//outil
							outilsAL.add(objet);
						}
					}
					else if(genreAL == 7 && armesAL.contains(objet)==false && armuresAL.contains(objet)==false &&
							comestiblesAL.contains(objet)==false && ecritsAL.contains(objet)==false &&
							ecritsMagiquesAL.contains(objet)==false && outilsAL.contains(objet)==false){
						/**on vérifie que l'objet n'a pas déjà été classé */
						diversAL.add(objet);
					}
				}catch(NoSuchElementException exc){}
			}
		}
	}
	
	public void nettoyage(){
		armesAL.clear();
		armesAL.trimToSize(); 
		
		armuresAL.clear();
		armuresAL.trimToSize(); 
		
		comestiblesAL.clear();
		comestiblesAL.trimToSize(); 
		
		ecritsAL.clear();
		ecritsAL.trimToSize();
		
		ecritsMagiquesAL.clear();
		ecritsMagiquesAL.trimToSize();
		
		outilsAL.clear();
		outilsAL.trimToSize();
		
		diversAL.clear();
		diversAL.trimToSize();
	}
	
	/**
	 * The concatenation order sets the returned order: weapons first, miscellaneous last. sortsAL
	 * is not included.
	 */
	public Vector retourVectTrie(){
		ArrayList allAL = new ArrayList();
		allAL.addAll(armesAL);
		allAL.addAll(armuresAL);
		allAL.addAll(comestiblesAL);
		allAL.addAll(ecritsAL);
		allAL.addAll(ecritsMagiquesAL);
		allAL.addAll(outilsAL);
		allAL.addAll(diversAL);
		Vector v = new Vector(allAL); 
		return v;
	}
	
	public void testTri(){
		for(int i = 0; i < armesAL.size(); i++){
			Entite ent = (Entite)armesAL.get(i);
		}
		for(int i = 0; i < armuresAL.size(); i++){
			Entite ent = (Entite)armuresAL.get(i);
		}
		for(int i = 0; i < comestiblesAL.size(); i++){
			Entite ent = (Entite)comestiblesAL.get(i);
		}
		for(int i = 0; i < ecritsAL.size(); i++){
			Entite ent = (Entite)ecritsAL.get(i);
		}
		for(int i = 0; i < ecritsMagiquesAL.size(); i++){
			Entite ent = (Entite)ecritsMagiquesAL.get(i);
		}
		for(int i = 0; i < outilsAL.size(); i++){
			Entite ent = (Entite)outilsAL.get(i);
		}
		for(int i = 0; i < diversAL.size(); i++){
			Entite ent = (Entite)diversAL.get(i);
		}
	}
}
