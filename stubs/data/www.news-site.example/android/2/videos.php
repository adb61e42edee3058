{
  "items": [
    {
      "id": {
        "kind": "youtube#video",
        "videoId": "vid0000001"
      },
      "snippet": {
        "title": "Opening fietspad langs de Vecht",
        "description": "Een impressie van de opening van het vernieuwde fietspad.",
        "publishedAt": "2025-03-10T10:00:00.000Z",
        "thumbnails": {
          "default": {
            "url": "http://www.news-site.example/android/2/YTImage.php?id=vid0000001"
          },
          "high": {
            "url": "http://www.news-site.example/android/2/YTImage.php?id=vid0000001"
          }
        }
      }
    },
    {
      "id": {
        "kind": "youtube#video",
        "videoId": "vid0000002"
      },
      "snippet": {
        "title": "Op pad met de boswachter op de Heuvelrug",
        "description": "Wat gebeurt er met het extra geld voor de natuur?",
        "publishedAt": "2025-03-05T14:30:00.000Z",
        "thumbnails": {
          "default": {
            "url": "http://www.news-site.example/android/2/YTImage.php?id=vid0000002"
          },
          "high": {
            "url": "http://www.news-site.example/android/2/YTImage.php?id=vid0000002"
          }
        }
      }
    },
    {
      "id": {
        "kind": "youtube#video",
        "videoId": "vid0000003"
      },
      "snippet": {
        "title": "Vergadering Provinciale Staten in het kort",
        "description": "De belangrijkste besluiten van deze maand.",
        "publishedAt": "2025-02-26T19:00:00.000Z",
        "thumbnails": {
          "default": {
            "url": "http://www.news-site.example/android/2/YTImage.php?id=vid0000003"
          },
          "high": {
            "url": "http://www.news-site.example/android/2/YTImage.php?id=vid0000003"
          }
        }
      }
    }
  ]
}