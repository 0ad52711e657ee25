/*
 * Presents a one-key menu of actions toward a selected entity and carries out the chosen one. The
 * constructor records whether the entity can speak and prints a prompt that depends on its
 * hostility to the player and on whether it is a merchant. keyPressed then reads one key,
 * accepting English and French letters alike, sets the player's order string and hands control to
 * a PanneauJeu selector or targeter. Each accepted action, talk or cancel removes this listener,
 * while a refused order or an unknown key leaves it attached. Every message is sent twice, an
 * English line flagged true and a French line flagged false.
 */
package valroNo;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyEcouteurTalk_or_Trade implements KeyListener
{
	PanneauJeu panJeu;
	Monde monde;
	Entite selection;
	/**
	 * Set once in the constructor from getPeutParler; keyPressed uses it both to choose the talk
	 * reply and to word a refusal.
	 */
	boolean estCausant=false;
	
	public KeyEcouteurTalk_or_Trade(Entite selection,Monde monde,PanneauJeu panJeu)
	{
		this.selection = selection;
		this.monde=monde;
		this.panJeu=panJeu;
		
		if(selection.getPeutParler())
		{
			estCausant=true;
		}
		
		// The prompt only lists choices: keyPressed checks hostility and friendship again on its
		// own, so an enemy pressing g still gets a refusal. An enemy is offered nothing but
		// talking.
		if(selection.estUnEnnemi(monde.perso,false))
		{
			monde.message("### TALK (t)? (ESC: cancel) #########",true,"white");
			monde.message("### PARLER (p)? (ESC: annuler) #########",false,"white");
		}
		else if(!selection.estUnEnnemi(monde.perso,false) && !estCausant)
		{
			monde.message("### COMMAND TO ATTACK (k), GO THERE (g)? (ESC: cancel) #########",true,"white");
			monde.message("### ORDONNER D'ATTAQUER (k), ORDONNER MOUVEMENT (g) ? (ESC: annuler) #########",false,"white");
		}
		else if(!selection.estUnEnnemi(monde.perso,false) && estCausant)
		{
			// Merchants, recognised by the species string "marchand", are the only entities whose
			// prompt adds buying, selling and identifying; those keys are handled at the top of
			// keyPressed.
			if(selection.getEspece().compareTo("marchand")==0)
			{
				monde.message("### TALK (t), COMMAND TO ATTACK (k), GO THERE (g) , BUY (b) , SELL (s) or IDENTIFY (i) ? (ESC: cancel)",true,"white");
				monde.message("### PARLER (p), ORDONNER D'ATTAQUER (k), ORDONNER MOUVEMENT (g) , ACHETER (a), VENDRE (v) ou IDENTIFIER (i) ? (ESC: annuler)",false,"white");
			}
			else
			{
				monde.message("### TALK (t), COMMAND TO ATTACK (k), GO THERE (g)? (ESC: cancel) #########",true,"white");
				monde.message("### PARLER (p), ORDONNER D'ATTAQUER (k), ORDONNER MOUVEMENT (g) ? (ESC: annuler) #########",false,"white");
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent e)
	{
	}
	
	@Override
	public void keyTyped(KeyEvent e)
	{
	}
	
	@Override
	public void keyPressed(KeyEvent e)
	{
		char lastClick = e.getKeyChar();
		
		// Trade keys work only for merchants. b/a lists the merchant's trade chest, while s/v and
		// i both list the player's own equipment, differing only in the order string that is set.
		if(selection.getEspece().compareTo("marchand")==0)
		{
			if(e.getKeyChar()=='b' || e.getKeyChar()=='a')
			{
				monde.perso.setOrdreString("buy");
				monde.mondePause=false;
				panJeu.removeKeyListener(this);
				panJeu.demandeSelecteur("#### Choisissez un objet à acheter ####", "#### Select something to buy ####",selection.getCoffreCommerce().getContenu(),selection,null,null,false,false);
			}
			if(e.getKeyChar()=='s' || e.getKeyChar()=='v')
			{
				monde.perso.setOrdreString("sell");
				monde.mondePause=false;
				panJeu.removeKeyListener(this);
				panJeu.demandeSelecteur("#### Choisissez un objet à vendre ####", "#### Select something to sell ####",monde.perso.getEquipementVect(),selection,null,null,false,false);
			}
			if(e.getKeyChar()=='i')
			{
				monde.mondePause=false;
				panJeu.removeKeyListener(this);
				monde.perso.setOrdreString("identify_trade");
				panJeu.demandeSelecteur("#### Choisissez un objet à identifier ####", "#### Select something to identify ####",monde.perso.getEquipementVect(),selection,null,null,false,false);
			}
		}
		
		// Talking changes nothing but messages: a hostile talker threatens, an entity that cannot
		// speak, hostile or not, cannot answer, and a friendly talker gets a placeholder line;
		// control then passes to demandeSelectTalk_Trade.
		if(e.getKeyChar()=='t' || e.getKeyChar()=='p')
		{
			monde.mondePause=false;
			
			if(selection.estUnEnnemi(monde.perso,false) && estCausant)
			{
				monde.message(selection.getNomE()+" say: Shut up! You gonna die !",true,"blue");
				monde.message(selection.getNom()+" dit: Je vais boire dans ton crane !",false,"blue");
			}
			else if(!estCausant)
			{
				monde.message(selection.getNomE()+" can't talk to you",true,"green");
				monde.message(selection.getNom()+" ne peut pas vous parler",false,"green");
			}
			else
			{
				monde.message("("+selection.getNomE()+" 's voice is under contruction...)",true,"white");
				monde.message("(la voix de "+selection.getNom()+" est en construction...)",false,"white");
			}
				
			panJeu.removeKeyListener(this);
			panJeu.demandeSelectTalk_Trade(selection);
		}
		if(e.getKeyChar()=='g')
		{
			// On success the order string commandmovement is set and demandeCIBLEUR lets the
			// player choose the destination; on refusal the listener stays attached, so another
			// key or Esc still works.
			if(!selection.estUnEnnemi(monde.perso,false) && (selection.getEntitesAGarderAR().contains(monde.perso) || selection.getAmisAR().contains(monde.perso))) //2) cet ordre nécessite d'avoir laissé cette personne ou d'en être un ami
			{
				monde.perso.setOrdreString("commandmovement");
				monde.mondePause=false;
				panJeu.removeKeyListener(this);
				panJeu.demandeCIBLEUR(monde,selection);
			}
			else
			{
				if(estCausant)
				{
					monde.message(selection.getNomE()+" says: I refuse !",true,"blue");
					monde.message(selection.getNom()+" dit: Je refuse",false,"blue");
				}
				else
				{
					monde.message(selection.getNomE()+" seems to disagree",true,"green");
					monde.message(selection.getNom()+" ne semble pas être d'accord",false,"green");
				}
			
			}
		}
		// With an enemy selected, k does nothing, not even a refusal message; a friendly entity
		// that is not guarding or befriending the player refuses in the same way as for g.
		if(e.getKeyChar()=='k')
		{
			if(!selection.estUnEnnemi(monde.perso,false)) //l'un des seuls ordre où l'on choisit une cible ennemie
			{
				if(!selection.estUnEnnemi(monde.perso,false) && (selection.getEntitesAGarderAR().contains(monde.perso) || selection.getAmisAR().contains(monde.perso))) //2) cet ordre nécessite d'avoir laissé cette personne ou d'en être un ami
				{
					monde.perso.setOrdreString("commandattack");
					monde.mondePause=false;
					panJeu.removeKeyListener(this);
					panJeu.demandeCIBLEUR(monde,selection);
				}
				else
				{
					if(estCausant)
					{
						monde.message(selection.getNomE()+" says: I refuse !",true,"blue");
						monde.message(selection.getNom()+" dit: Je refuse",false,"blue");
					}
					else
					{
						monde.message(selection.getNomE()+" seems to disagree",true,"green");
						monde.message(selection.getNom()+" ne semble pas être d'accord",false,"green");
					}
				
				}
			}
		}
		
		// Key char 27 is Esc, and Enter also cancels; this branch only unpauses and detaches the
		// listener, with no selector opened afterwards.
		if(e.getKeyChar()==(char)27 || e.getKeyChar()=='\n')
		{
			monde.mondePause=false;
			monde.message("***Cancelled***",true,"white");
			monde.message("Annulé",false,"white");
			panJeu.removeKeyListener(this);
		}
	}
}
