package valroNo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;

/**
 * Background loop that picks and plays an ambient sound from the hero's situation; it never ends
 * on its own.
 */
public class ThreadSonAmbiance extends Thread
	{
	File [] list;
	int nbrWavs=0;int proba=0;
	boolean choisi=false;
	String snd="";
	AmbianceSonore player;
	private float vol=0;CryptRL jeu;int r=0;
	InputStream stream;
	public ThreadSonAmbiance(float gain, CryptRL jeu)
		{
		vol=gain;this.jeu=jeu;
		}

	public void run()
		{
		while(true)
			{
			// With sound switched off, none of the selection below runs and the loop only waits
			// two seconds.
			if (jeu.sonsBol==true)
  			{
				nbrWavs=0;proba=0;
				snd="";
   			// Hallucination overrides every other choice of ambience.
   			if(jeu.getMonde().perso.getHallu()==true){snd="./sons/ambiance/iasw.wav";}
  			else
  				{
 			   snd="";
 			   //Si le perso est dans un souterrain
 			   if (jeu.getMonde().perso.getIndexTerrainZ()>0)
 			   	{
 			   			// Fills list with the wav files of this folder; the count below is
 			   			// list.length.
 			   			recupListFichiers(new File("./sons/ambiance/underground"));
 			    		for (int i=0;i<list.length;i++) nbrWavs++;
 			    		if (nbrWavs==0) ;
 			    		else
 			   				{
 			    			// Each file gets a band of 100/n of a roll from 1 to 100, with a fresh
 			    			// roll per file. For example, with 3 files proba is 33, and file i is
 			    			// taken when its roll is under 33*(i+1), so later files are more
 			    			// likely. If no roll succeeds, snd stays empty this turn.
 			    			proba=100/nbrWavs;choisi=false;
 		    				for (int i=0;i<list.length&&choisi==false;i++)
	  		    	    {
	    		  				r=(int)(Math.random()*100)+1;
	  		  					if (r<proba*(i+1))
	  		  						{
	  		  			   		snd=list[i].getPath();choisi=true;
	  		  			   		}
	  		    	    }
					 		}
  					}
  			  else if (jeu.getMonde().getNuit()==false)//sur terrain jour
  			  		{
  			  			if (jeu.getMonde().pluie==false)
  			  				{
  			  			    recupListFichiers(new File("./sons/ambiance/outdoorday"));
		  			    		for (int i=0;i<list.length;i++) nbrWavs++;
		  			    		if (nbrWavs==0) ;
		  			    		else
		  			    	    {
		  				    		proba=100/nbrWavs;choisi=false;
		  				    		for (int i=0;i<list.length&&choisi==false;i++)
		  		    	    	{
		    	 						r=(int)(Math.random()*100)+1;
		    	    					if (r<proba*(i+1))
		    	      					{
		    	      		    	snd=list[i].getPath();choisi=true;
		  		      	   	  }
		  		      	   }
		  		    	  }
  			  				}
  			  			else//s'il pleut
  			  			  {
                     snd="./sons/ambiance/rain.wav";
                   }
  			  		}
            else// Si le .monde() est de nuit
            	{if (jeu.getMonde().pluie==false)
              {recupListFichiers(new File("./sons/ambiance/outdoornight"));
                for (int i=0;i<list.length;i++) nbrWavs++;
                if (nbrWavs==0) ;
    			    	else
    			  	    {
    		    	 		proba=100/nbrWavs;choisi=false;
    		    	 		for (int i=0;i<list.length&&choisi==false;i++)
    		  		    		{
    		  		    		r=(int)(Math.random()*100)+1;
    	      		      if (r<proba*(i+1)){snd=list[i].getPath();choisi=true;
                  }
                }
              }
            }
            else// s'il pleut la nuit (même son qu'au jour)
             {
                     snd="./sons/ambiance/rain.wav";
                   }
            }
  				}

      //S'il y a un une ambiance sonore -> on le joue
      if(snd.compareTo("")!=0)
      {
      try
      {
  	    player = new AmbianceSonore(snd,vol);
        stream = new ByteArrayInputStream(player.getSamples());
        player.play(stream);
        }
      catch(Exception e){}
  		}
  	// A short pause after playing, versus a longer one when nothing was chosen.
  	if (snd.compareTo("")!=0) {try {Thread.currentThread().sleep(200);} catch (InterruptedException e)
			{
			}}
  		else//s'il n'y a pas encore d'ambiance sonore à jouer -> petite pause
  			{try {Thread.currentThread().sleep(1000);} catch (InterruptedException e){}}
  		}
  		if (jeu.sonsBol==false) {try {Thread.currentThread().sleep(2000);} catch (InterruptedException e){}}

  	}
	}

	//Méthode recupListFichiers
	///Récupération de la liste des fichiers wav de $repertoire
	public void recupListFichiers(File repertoire)
		{
		// Création du filtrage
    FilenameFilter filter = new FiltreFichier("wav");
    // Si le parcours passe par un fichier -> on ne fait rien
    if (repertoire.isFile())
    	{
      }
    // Si le parcours passe par un dossier
    if (repertoire.isDirectory())
    	{
    	// On liste tout ses fichiers
      list = repertoire.listFiles(filter);
      // On traite chaque fichier de la liste

      for (int i=0;i<list.length;i++)
      	{
      	// The entries come from a wav filter; a file entry makes the recursive call do nothing, so
      	// list is left as this folder's files.
      	recupListFichiers(list[i]);//chaque fichier nommé
      	}
      }
    }
	}
