package valroNo;

import java.io.Serializable;

/**
 * The fields kept when saving: the character, whether it is night, and the turn count.
 */
public class Sauvegarde  implements Serializable
//creeun objet sauvegarde qui recueil les donnees importantes 
{
	
	Personnage pj;
	boolean nuit=false;
	int tour= 0;

}
