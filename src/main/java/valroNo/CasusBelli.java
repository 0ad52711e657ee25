package valroNo;

// cause de guerre : les proprietaires et les gardiens se retournent contre celui qui prend,
// utilise, ouvre ou abime ce qui est a eux
// cause for war: owners and guards turn on whoever takes, uses, opens or harms what is theirs
public class CasusBelli
{

/**
 * cible is what is acted on, acteur who acts. agression is true for a damaging act (a hit, a
 * kick, a shot, a throw, a break): then the friends of a harmed creature turn hostile too.
 * Otherwise (taking, using, opening) only the owners and the guards of cible do. A creature
 * reacts only when it sees the actor, and never against itself, its friends or what it guards.
 * The target may already be broken or dead.
 */
public static void testPossession(Monde monde, Entite cible, Entite acteur, boolean agression)
{
// seuls les creatures et le perso peuvent etre des ennemis
if(!acteur.isCreatureId() && !acteur.isClassId(150))
	return;
// Every creature of the whole grid is checked, TG*TG cells on each call.
for(int x=0;x<monde.getTG();x++)
for(int y=0;y<monde.getTG();y++){
	for(int k=0;k<monde.grille[x][y].size();k++){
		Entite c=(Entite)monde.grille[x][y].get(k);
		// Creatures already hostile are skipped, so they are not announced a second time.
		if(!c.isCreatureId() || c.getMort() || c==acteur || c.estUnEnnemi(acteur,false))
			continue;
		// un ami ou un protege n'est pas un ennemi (un familier ne se retourne pas contre son maitre)
		if(c.getAmisAR().contains(acteur) || c.getEntitesAGarderAR().contains(acteur))
			continue;
		// Owning or guarding cible is enough. Being its friend counts only for an agression.
		boolean concerne=c.getPossessionsAR().contains(cible) || c.getEntitesAGarderAR().contains(cible)
			|| (agression && c.getAmisAR().contains(cible));
		// il faut que la creature voie l'acteur
		if(concerne && c.getObjetsVusParCreature().contains(acteur)){
			c.devientEnnemiDe(acteur,monde);
			// The message is shown only for creatures the player sees.
			if(monde.perso.entitesVuesAR.contains(c)){
				monde.message(c.getNom()+" devient hostile à l'égard de "+acteur.getNom(),false,"green");
				monde.message(c.getNomE()+" is becoming hostile to "+acteur.getNomE(),true,"green");
			}
		}
	}
}
}//fin testPossession

}
